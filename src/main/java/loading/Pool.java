/*
 * A BufferPool for loading, with maxCount handed unchanged to the base pool.
 */
package loading;

import shared.BufferPool;

public class Pool extends BufferPool {
    public Pool(int maxCount) {
        super(maxCount);
    }
}
