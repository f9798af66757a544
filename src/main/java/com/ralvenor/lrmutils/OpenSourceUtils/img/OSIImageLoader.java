// Image loader implementation handed out by OSBaseImageLoaderPresenter.
package com.ralvenor.lrmutils.OpenSourceUtils.img;

public interface OSIImageLoader {
}
