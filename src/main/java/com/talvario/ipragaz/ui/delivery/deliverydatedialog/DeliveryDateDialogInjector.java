package com.talvario.ipragaz.ui.delivery.deliverydatedialog;

// Component type the dialog casts its generated component to before injection.
public interface DeliveryDateDialogInjector {}
