// Stand-in for Glide (data fetcher interface).
package com.bumptech.glide.load.data;

public interface d_2 {
}
