/*
 * Records the app held by a PackageCheckTask as its owner's selected app, then opens package
 * management for that app's description field through the parent of the owning
 * ActivityListAppManage.
 */
package com.evnelia.market;

import com.evnelia.market.util.GlobalUtil;

final class AppManageCallback implements ActionCallback {

    private PackageCheckTask holder;

    AppManageCallback(PackageCheckTask holder) {
        this.holder = holder;
    }

    @Override
    public final void execute() {
        this.holder.owner.selectedApp = this.holder.app;
        GlobalUtil.managePackage(((ActivityListAppManage) this.holder.owner.activity).getParent(), this.holder.owner.selectedApp.description);
    }
}
