// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
