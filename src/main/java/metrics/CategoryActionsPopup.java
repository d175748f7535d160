/*
 * One class serves three roles, chosen by the constructor used and recorded in kind. It can be a
 * popup with hide, lock, up and down actions for a category. It can hold mutable instrument
 * descriptor state, or a set of resolver arguments that toString prints. The generic fields change
 * meaning with each role, so a method works only for the role whose constructor filled the fields
 * it casts. As a popup, show stores the category, updates the icons and places the window, while
 * the click, key and dismiss listeners route to the callback. As a descriptor, builders set the
 * strings, then create builds a descriptor, collects aggregators and hands everything to a
 * factory.
 */
package metrics;

import af.e2_2;
import af.k2_2;
import af.o3_2;
import af.o4_2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import app.model.Category;
import app.lifecycle.PopupLifecycleObserver;
import app.nav.CategoryActionsCallback;
import app.nav.FocusRequest;
import app.nav.PopupActionClickListener;
import app.nav.PopupDismissListener;
import app.nav.PopupKeyListener;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ze.i1_2;

public final class CategoryActionsPopup {
    // 0: instrument descriptor state, 1: category actions popup, 2: resolver arguments
    public final int kind;
    public final Object anchor;
    public Object contentView;
    public Object indicator;
    public Object lock;
    public final Object owner;
    /**
     * In the popup role this is the pixel margin from the dimension resource. In the descriptor
     * role it is the int from InstrumentBuilder, either 1 or 2. In the resolver role it is the
     * port.
     */
    public final int padding;
    public Object window;

    public CategoryActionsPopup(Activity activity, CategoryActionsCallback callback) {
        kind = 1;

        owner = activity;
        // The view is inflated with no parent, and the layout supplies the four action icons
        // looked up below.
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_category_actions, null);
        contentView = content;
        anchor = (ImageView) content.findViewById(R.id.iv_popup_cat_hide);

        View lockView = (ImageView) ((View) contentView).findViewById(R.id.iv_popup_cat_lock);
        indicator = lockView;
        View upView = ((View) contentView).findViewById(R.id.iv_popup_cat_up);
        View downView = ((View) contentView).findViewById(R.id.iv_popup_cat_down);
        
        // The same value serves as the screen margin and the gap to the anchor view, and doubled
        // it gives the elevation.
        padding = activity.getResources().getDimensionPixelSize(R.dimen._4sdp);

        // The true flag makes the window focusable, so the icons can receive key events.
        PopupWindow popupWindow = new PopupWindow((View) contentView, -2, -2, true);
        window = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(((float) padding) * 2.0f);
        popupWindow.setOnDismissListener(new PopupDismissListener(this, callback));

        ((View) anchor).setOnClickListener(new PopupActionClickListener(this, callback, 0));
        lockView.setOnClickListener(new PopupActionClickListener(this, callback, 1));
        upView.setOnClickListener(new PopupActionClickListener(this, callback, 2));
        downView.setOnClickListener(new PopupActionClickListener(this, callback, 3));

        // One key listener instance is shared by all four icons.
        PopupKeyListener keyListener = new PopupKeyListener(this, callback);
        ((View) anchor).setOnKeyListener(keyListener);
        lockView.setOnKeyListener(keyListener);
        upView.setOnKeyListener(keyListener);
        downView.setOnKeyListener(keyListener);

        // Only activities that own a lifecycle get the observer; other activities get none.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new PopupLifecycleObserver(this, 1));
        }
    }

    /**
     * Descriptor role only. It builds the descriptor, then walks each reader and storage of the
     * meter context and the views that reader's registry returns for the descriptor and scope.
     * Views whose aggregation is uh.d_2.a are passed over.
     */
    public Instrument create(InstrumentFactory instrumentFactory) {
        qh.b_2 descriptor = buildDescriptor();
        MeterContext meterContext = (MeterContext) anchor;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) meterContext.readerStorages.entrySet()) {
            sh.a_2 reader = (sh.a_2) entry.getKey();
            th.d_2 storage = (th.d_2) entry.getValue();
            for (uh.a_2 registeredView : (List<uh.a_2>) reader.b.a(descriptor, meterContext.scope)) {
                MetricView view = registeredView.b;
                AggregationSpec aggregation = view.aggregation;
                if (uh.d_2.a != aggregation) {
                    rh.a_2 settings = meterContext.providerState.settings;
                    qh.c_2.a(view, ph.b_2.INSTANCE, descriptor);
                    oh.b_2 aggregationImpl = (oh.b_2) aggregation;
                    throw null;
                }
            }
        }
        Aggregator aggregator;
        // With exactly one aggregator it is used directly; any other count, zero included, is
        // wrapped in a new Aggregator.
        if (arrayList.size() == 1) {
            aggregator = (Aggregator) arrayList.get(0);
        } else {
            aggregator = new Aggregator(arrayList);
        }
        return instrumentFactory.create(descriptor, meterContext, aggregator);
    }

    /**
     * The isShowing guard makes a call before show, or a second call, do nothing.
     */
    public void dismiss() {
        PopupWindow popupWindow = (PopupWindow) window;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Descriptor role only. owner is the name, window and contentView are the builder strings,
     * empty by default, indicator is the type and padding the int, and lock's field a is copied
     * into qh.a_2.
     */
    public qh.b_2 buildDescriptor() {
        return new qh.b_2((String) owner, (String) window, (String) contentView, (InstrumentType) indicator, padding, new qh.a_2(((jl.q_2) lock).a));
    }

    /**
     * Places the popup to the right of view, padding away, and centres it vertically. If it would
     * cross the root's right margin, it moves to end at the view's right edge minus padding, and x
     * is then clamped to at least padding. Example: padding 8, left 100, view width 50, popup
     * width 200, root width 300 gives x = 158. Since 358 > 292, x becomes 150-200-8 = -58, which
     * is clamped to 8.
     */
    public void positionAt(View view) {
        PopupWindow popupWindow = (PopupWindow) window;
        View content = (View) contentView;
        // Measuring before the popup is shown gives its natural size, which the placement maths
        // needs.
        content.measure(0, 0);
        int measuredWidth = content.getMeasuredWidth();
        int measuredHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The screen location includes the view's translation, so subtracting it anchors the popup
        // to the view's layout position.
        int left = location[0] - Math.round(view.getTranslationX());
        int top = location[1] - Math.round(view.getTranslationY());
        int width = view.getRootView().getWidth();
        int x = left + view.getWidth() + padding;
        if (x + measuredWidth > width - padding) {
            x = (left + view.getWidth()) - measuredWidth - padding;
        }
        int max = Math.max(padding, x);
        // Example: a view height of 40 and a popup height of 100 give y = top - 30.
        int y = top + ((view.getHeight() - measuredHeight) / 2);
        // A popup already showing is moved in place instead of being shown again.
        if (popupWindow.isShowing()) {
            popupWindow.update(max, y, -1, -1);
        } else {
            popupWindow.showAtLocation(view, 51, max, y);
        }
    }

    /**
     * Nothing happens when the activity is finishing or the view has no window token, because a
     * popup cannot be shown without a token.
     */
    public void show(View view, Category category) {
        ImageView anchorView = (ImageView) anchor;
        if (!((Activity) owner).isFinishing() && view.getWindowToken() != null) {
            // The shown category is kept in lock.
            lock = category;
            // Each icon shows the opposite state: a hidden category gets the visibility icon and a
            // locked one the unlock icon.
            anchorView.setImageResource(category.hidden ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off);
            ((ImageView) indicator).setImageResource(category.locked ? R.drawable.ic_unlock : R.drawable.ic_lock);
            positionAt(view);
            // Focus is requested only outside touch mode, for key navigation. It is posted so it
            // runs after the current work on the view's thread.
            if (!view.isInTouchMode()) {
                anchorView.post(new FocusRequest(anchorView, 0));
            }
        }
    }

    /**
     * Descriptor role only, because buildDescriptor casts the descriptor fields. The descriptor
     * text follows the prefix from a0.g_2.c and ends with "}".
     */
    public String describe(String str) {
        StringBuilder builder = a0.g_2.c(str, "{descriptor=");
        builder.append(buildDescriptor());
        builder.append("}");
        return builder.toString();
    }

    @Override
    public String toString() {
        // Kind 0 describes the descriptor. Kind 2 lists the resolver arguments by name, with
        // overrideAuthority always null. The popup kind falls back to Object's default text.
        switch (kind) {
            case 0:
                return describe(CategoryActionsPopup.class.getSimpleName());
            
            case 2:
                a4.p_2 helper = se.c_2.B(this);
                helper.i("defaultPort", String.valueOf(padding));
                helper.g((o3_2) owner, "proxyDetector");
                helper.g((i1_2) window, "syncContext");
                helper.g((o4_2) contentView, "serviceConfigParser");
                helper.g((k2_2) anchor, "scheduledExecutorService");
                helper.g((af.m_2) indicator, "channelLogger");
                helper.g((e2_2) lock, "executor");
                helper.g(null, "overrideAuthority");
                return helper.toString();
            
            default:
                return super.toString();
        }
    }

    /**
     * Descriptor role. The two strings start empty and lock gets fresh options, so builders can
     * overwrite the strings before create runs.
     */
    public CategoryActionsPopup(String str, InstrumentType instrumentType, int i, MeterContext meterContext) {
        kind = 0;

        lock = new jl.q_2();
        window = "";
        contentView = "";
        
        owner = str;
        indicator = instrumentType;
        padding = i;
        anchor = meterContext;
    }

    /**
     * Resolver role. num is unboxed into padding, so a null num throws NullPointerException.
     */
    public CategoryActionsPopup(Integer num, o3_2 proxyDetector, i1_2 syncContext, o4_2 serviceConfigParser, k2_2 scheduledExecutorService, af.m_2 channelLogger, e2_2 executor) {
        kind = 2;
        
        padding = num;
        a.a_2.m(proxyDetector, "proxyDetector not set");
        owner = proxyDetector;
        window = syncContext;
        contentView = serviceConfigParser;
        anchor = scheduledExecutorService;
        indicator = channelLogger;
        lock = executor;
    }
}
