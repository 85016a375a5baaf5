/*
 * Factory contract for producing holder objects of a caller-chosen type.
 */
package com.nordedor.app.common.viewpager.loopvp.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
