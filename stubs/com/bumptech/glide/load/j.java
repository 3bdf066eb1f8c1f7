package com.bumptech.glide.load;

/**
 * Stand-in for Glide's Options (shrunk to {@code j}): the options handed to a transcoder. The
 * transcoders here read none, so it holds nothing.
 */
public final class j {
}
