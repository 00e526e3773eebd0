/*
 * Lists three tracker kinds: app, global and e-commerce.
 */
package com.midevex.shellphotoframes;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
