/*
 * Interface with no members, returned by OSBaseImageLoaderPresenter.getOsiImageLoaderImpl.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.img;

public interface OSIImageLoader {
}
