/*
 * Holds a LinearLayout root and the ticket view inside it, both supplied to the constructor and
 * never reassigned; getRoot returns the root so the layout can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talvario.ipragaz.ui.components.ticket.IpragazTicket;

import viewbinding.RootProvider;

public final class TicketLayoutBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpragazTicket ticket;

  public TicketLayoutBinding(@NonNull LinearLayout rootView, @NonNull IpragazTicket ticket) {
    this.rootView = rootView;
    this.ticket = ticket;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
