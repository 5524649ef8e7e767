/*
 * Checks CommonUtils.describeError, which turns an exception into a three-entry list for error
 * replies, and CommonUtils.deepEquals, which compares arrays, lists and maps by content at any
 * depth.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsErrorsTest {

    @Test
    public void describeErrorGivesNameTextAndCause() {
        // The third entry joins the cause's text with the outer exception's stack trace, so only
        // its start is compared; the trace lines after it depend on where the test runs.
        List described = CommonUtils.describeError(new IllegalStateException("boom", new RuntimeException("root")));
        assertEquals(3, described.size());
        assertEquals("IllegalStateException", described.get(0));
        assertEquals("java.lang.IllegalStateException: boom", described.get(1));
        assertTrue(((String) described.get(2)).startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: java.lang.IllegalStateException: boom\n"));
    }

    /**
     * Uses HashMap so that null values are allowed, which Map.of would reject.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void deepEqualsComparesByContent() {
        assertTrue(CommonUtils.deepEquals(new byte[] {1, 2}, new byte[] {1, 2}));
        assertFalse(CommonUtils.deepEquals(new long[] {1}, new long[] {2}));
        // Arrays nested inside arrays and inside lists are compared element by element, not by
        // identity.
        assertTrue(CommonUtils.deepEquals(new Object[] {new int[] {1}, Arrays.asList("a", new double[] {0.5})},
                new Object[] {new int[] {1}, Arrays.asList("a", new double[] {0.5})}));
        assertTrue(CommonUtils.deepEquals(new Object[0], new Object[0]));
        assertFalse(CommonUtils.deepEquals(new Object[] {"a"}, new Object[] {"a", "b"}));
        assertFalse(CommonUtils.deepEquals(Arrays.asList("a", "b"), Arrays.asList("a", "c")));
        assertTrue(CommonUtils.deepEquals(map("k", new byte[] {3}), map("k", new byte[] {3})));
        // Both maps return null for either key, so the comparison must check which keys are
        // present, not only what get returns.
        assertFalse(CommonUtils.deepEquals(map("k", null), map("j", null)));
        assertFalse(CommonUtils.deepEquals(map("k", 1), Collections.emptyMap()));
        assertFalse(CommonUtils.deepEquals(new float[] {1f}, new float[] {1f}));
        // A list and an array holding the same element are not equal: the kinds of container must
        // match.
        assertFalse(CommonUtils.deepEquals(Arrays.asList("a"), new Object[] {"a"}));
    }
}
