/*
 * Click listener that passes its stored notification model to a callback each time the view is
 * clicked.
 */
package app.notification;

import app.home.model.NotificationDetailModel;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final Function1<NotificationDetailModel, ?> onClickButton;
    public final NotificationDetailModel notificationModel;

    public NotificationClickListener(Function1<NotificationDetailModel, ?> orderCallback1, NotificationDetailModel childMember) {
        this.onClickButton = orderCallback1;
        this.notificationModel = childMember;
    }

    @Override
    public final void onClick(View view) {

        Function1<NotificationDetailModel, ?> orderCallback = onClickButton;
        // Both null checks run on every click, so a null callback or model throws before the
        // callback runs.
        Intrinsics.checkNotNullParameter(orderCallback, "$onClickButton");

        NotificationDetailModel childMember = notificationModel;
        Intrinsics.checkNotNullParameter(childMember, "$notificationModel");

        // The callback's return value is ignored; only its effect matters.
        orderCallback.invoke(childMember);
    }
}
