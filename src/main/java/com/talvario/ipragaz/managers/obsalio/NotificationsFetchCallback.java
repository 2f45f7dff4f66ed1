/*
 * Turns a finished inbox fetch into grouped notification models for the caller. On success the
 * inbox is stored on the manager, its pushes are sorted newest first by send date, and each push's
 * custom JSON is decoded to find its notification id and button type before it becomes a detail
 * model. Items whose two-digit send month matches the current month go into one group and the rest
 * go into an older group. An update call is then sent and the non-empty groups are handed to the
 * callback; when the fetch reports an error the callback is never invoked.
 */
package com.talvario.ipragaz.managers.obsalio;

import callbacks.NotificationListCallback;

import app.home.model.NotificationDetailModel;
import app.home.model.NotificationModel;

import kotlinx.serialization.json.Json;

import com.talvario.ipragaz.features.application.domain.model.PushNotificationResponse;
import com.talvario.ipragaz.features.home.domain.model.ButtonType;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioPushObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFetchCallback implements ObsalioInbox.ObsalioInboxFetchCallback {
    /**
     * Shared manager whose notification field receives the fetched inbox and whose Json instance
     * decodes each push's custom data.
     */
    public final ObsalioManager manager;
    public final NotificationListCallback callback;

    public NotificationsFetchCallback(ObsalioManager obsalioManager, NotificationListCallback notificationsCallback) {
        this.manager = obsalioManager;
        this.callback = notificationsCallback;
    }

    @Override
    public final void onFetchInbox(ObsalioInbox obsalioInbox, ObsalioError obsalioError) {
        // Only the success path does any work; with an error, neither the stored inbox nor the
        // callback is touched.
        if (obsalioError == null) {
            Intrinsics.checkNotNull((Object)obsalioInbox);
            ObsalioManager obsalioManager = this.manager;
            obsalioManager.notification = obsalioInbox;
            ArrayList groups = new ArrayList();
            ArrayList olderItems = new ArrayList();
            ArrayList thisMonthItems = new ArrayList();
            ObsalioInbox obsalioInbox2 = obsalioManager.notification;
            if (obsalioInbox2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notification");
                throw null;
            }
            List<ObsalioPushObject> pushObjects = obsalioInbox2.pushObjects();
            Intrinsics.checkNotNullExpressionValue(pushObjects, "pushObjects(...)");
            // Pushes are sorted by getSendDate descending, so a push sent at 2000 ms comes before
            // one sent at 1000 ms; the result is a new mutable list.
            List sortedPushes = CollectionsKt.toMutableList((Iterable)CollectionsKt.sortedWith((Iterable)pushObjects, Comparator.comparing(ObsalioPushObject::getSendDate).reversed()));
            Locale locale = Locale.getDefault();
            // The current month is formatted once as two digits, such as "03", and only this value
            // is compared later, so the year plays no part in grouping.
            String format = new SimpleDateFormat("MM", locale).format(Calendar.getInstance().getTime());
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            Json jsonCodec = obsalioManager.getJson();
            Iterable iterable = (Iterable)sortedPushes;
            // Holds only the booleans returned by the list adds, with its capacity set to the size
            // of the sorted list.
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ObsalioPushObject obsalioPushObject : (Iterable<ObsalioPushObject>)iterable) {
                // A push without custom data decodes as an empty object; a null push object's send
                // date is read further down without a null check.
                String key = obsalioPushObject != null && obsalioPushObject.getCustomJson() != null ? String.valueOf(obsalioPushObject.getCustomJson()) : "{}";
                // Invalid JSON makes decodeFromString throw, which ends the whole callback before
                // any group is delivered.
                PushNotificationResponse pushNotificationResponse = jsonCodec.decodeFromString(PushNotificationResponse.Companion.serializer(), key);
                ButtonType[] buttonTypes = ButtonType.values();
                int typeCount = buttonTypes.length;
                ButtonType buttonType = null;
                // A linear search finds the first ButtonType whose type equals the decoded
                // notification type; with no match the item carries a null button type.
                for (int index = 0; index < typeCount; ++index) {
                    ButtonType candidate = buttonTypes[index];
                    if (!Intrinsics.areEqual((Object)candidate.getType(), (Object)pushNotificationResponse.getNotificationType())) continue;
                    buttonType = candidate;
                    break;
                }
                String notificationId = pushNotificationResponse.getNotificationId();
                Number sendDate = obsalioPushObject.getSendDate();
                Intrinsics.checkNotNullExpressionValue(sendDate, "getSendDate(...)");
                long sendMillis = sendDate.longValue();
                Date date = new Date(sendMillis);
                String pushId = obsalioPushObject.getPushId();
                String formattedDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                // String.valueOf turns a missing title or text into the literal text "null" rather
                // than an empty string.
                String title = String.valueOf(obsalioPushObject.getPushStyle().getContentTitle());
                String text = String.valueOf(obsalioPushObject.getPushStyle().getContentText());
                // A push without an id fails here with an exception instead of producing a model.
                Intrinsics.checkNotNull((Object)pushId);
                NotificationDetailModel item = new NotificationDetailModel(pushId, notificationId, formattedDate, title, text, buttonType);
                String month = new SimpleDateFormat("MM", Locale.getDefault()).format(date);
                Intrinsics.checkNotNullExpressionValue(month, "format(...)");
                // Items sent in the current month go to the first group, the rest to the older one.
                results.add(Boolean.valueOf(Intrinsics.areEqual((Object)month, (Object)format) ? thisMonthItems.add(item) : olderItems.add(item)));
            }
            // Groups are added in a fixed order, current month first; if both lists are empty the
            // callback receives an empty list.
            if (!thisMonthItems.isEmpty()) {
                groups.add(new NotificationModel("Bu ay", thisMonthItems));
            }
            if (!olderItems.isEmpty()) {
                groups.add(new NotificationModel("Daha Eski", olderItems));
            }
            // The update is sent with a handler that ignores its error, and it is issued before
            // the callback runs.
            Obsalio.updateAll(1, error -> { });
            callback.onResult(groups);
        }
    }
}
