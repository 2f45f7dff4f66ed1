package ui.filter;

import android.view.View;

import com.talvario.ipragaz.features.products.model.Filter;

import y9.l_2;

import z9.h_2;

public final class FilterClickListener implements View.OnClickListener {
    public final Filter filter;
    public final l_2 onClickFilter;

    /**
     * Both references are captured once; the click handler forwards the same filter every time.
     */
    public FilterClickListener(Filter filter, l_2 onClickFilter) {
        this.onClickFilter = onClickFilter;
        this.filter = filter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        l_2 onClickFilter = this.onClickFilter;
        // Null checks on the captured values run before the callback, so a missing callback or
        // filter fails here rather than inside it.
        h_2.f(onClickFilter, "$onClickFilter");
        Filter filter = this.filter;
        h_2.f(filter, "$filter");
        onClickFilter.invoke(filter);
    }
}
