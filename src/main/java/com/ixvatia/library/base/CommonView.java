package com.ixvatia.library.base;

import com.ixvatia.library.view.BaseView;

/** View side of the library's common screens (splash, guide, main). */
public interface CommonView extends BaseView {
}
