package app.notification;

import model.ChildMember;

import android.view.View;

import y9.l_2;

import z9.h_2;

/**
 * Forwards a click to the callback with the bound member, so one listener instance serves one
 * notification row.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final l_2 onClickButton;
    public final ChildMember notificationModel;

    public NotificationClickListener(l_2 orderCallback1, ChildMember childMember) {
        this.onClickButton = orderCallback1;
        this.notificationModel = childMember;
    }

    @Override
    public final void onClick(View view) {

        l_2 orderCallback = onClickButton;
        // Both fields are null-checked at click time, before the callback is invoked.
        h_2.f(orderCallback, "$onClickButton");

        ChildMember childMember = notificationModel;
        h_2.f(childMember, "$notificationModel");

        orderCallback.invoke(childMember);
    }
}
