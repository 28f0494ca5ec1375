package com.bumptech.glide.manager;

/**
 * Marker interface; it declares no members.
 */
public interface n_2 {
}
