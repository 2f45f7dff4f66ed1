/*
 * Binds the contact form: a NestedScrollView root holding an info text, seven IpragazEditText
 * fields for subject, name, phone, email, city, district and message, and a send button. Either
 * inflate overload ends in bind, which finds all nine children by id in a fixed order and throws
 * on the first missing one. Once a binding exists, the form fields can be read without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import util.ViewLookup;
import viewbinding.RootProvider;

/**
 * Binding for layout/contact_us.xml.
 */
public final class ContactUsBinding implements RootProvider {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final IpragazEditText subjectEditText;

  @NonNull
  public final IpragazEditText nameSurnameEditText;

  @NonNull
  public final IpragazEditText phoneEditText;

  @NonNull
  public final IpragazEditText emailEditText;

  @NonNull
  public final IpragazEditText cityEditText;

  @NonNull
  public final IpragazEditText districtEditText;

  @NonNull
  public final IpragazEditText messageEditText;

  @NonNull
  public final IpragazFillActiveButton sendButton;

  /**
   * Stores the nine views as given; only bind checks that each one exists.
   */
  public ContactUsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView infoText,
      @NonNull IpragazEditText subjectEditText, @NonNull IpragazEditText nameSurnameEditText,
      @NonNull IpragazEditText phoneEditText, @NonNull IpragazEditText emailEditText,
      @NonNull IpragazEditText cityEditText, @NonNull IpragazEditText districtEditText,
      @NonNull IpragazEditText messageEditText, @NonNull IpragazFillActiveButton sendButton) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.subjectEditText = subjectEditText;
    this.nameSurnameEditText = nameSurnameEditText;
    this.phoneEditText = phoneEditText;
    this.emailEditText = emailEditText;
    this.cityEditText = cityEditText;
    this.districtEditText = districtEditText;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
  }

  /**
   * Returns the scroll view that bind was given, the top of the form.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no container layout params and stays detached.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the root get the parent's layout params. The addView
    // below attaches it only on request, and it throws NullPointerException if parent is null
    // then.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // The first child that is missing stops the lookups; its name goes into the exception.
    int id;
    missingId: {
      // infoText is checked first and sendButton last, so the message names the earliest missing
      // child in this order.
      id = R.id.infoText;
      MaterialTextView infoText = ViewLookup.findById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.subjectEditText;
      IpragazEditText subjectEditText = ViewLookup.findById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.nameSurnameEditText;
      IpragazEditText nameSurnameEditText = ViewLookup.findById(rootView, id);
      if (nameSurnameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      IpragazEditText phoneEditText = ViewLookup.findById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      IpragazEditText emailEditText = ViewLookup.findById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      IpragazEditText cityEditText = ViewLookup.findById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.districtEditText;
      IpragazEditText districtEditText = ViewLookup.findById(rootView, id);
      if (districtEditText == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      IpragazEditText messageEditText = ViewLookup.findById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      IpragazFillActiveButton sendButton = ViewLookup.findById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; another root type throws ClassCastException even
      // when all nine children are present.
      return new ContactUsBinding((NestedScrollView) rootView, infoText, subjectEditText,
          nameSurnameEditText, phoneEditText, emailEditText, cityEditText, districtEditText,
          messageEditText, sendButton);
    }
    // id is left at the failed lookup, for example districtEditText's when the district field is
    // absent, so getResourceName names that field in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
