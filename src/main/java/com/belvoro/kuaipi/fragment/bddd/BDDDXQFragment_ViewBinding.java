/*
 * Looks up views inside a source view, assigns them to fields of a BDDDXQFragment, and sends
 * clicks from 15 views to the fragment's single OnClick method. The constructor binds everything
 * in one pass: some views get only a field, some get a field and a listener, and some get only a
 * listener. unbind clears the 34 fragment fields and then detaches the 15 listeners. The binding
 * is single-use, and the target field doubles as the flag that says whether unbind has already
 * run.
 */
package com.belvoro.kuaipi.fragment.bddd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kuaipi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BDDDXQFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind recognises that
     * it has already been called.
     */
    private BDDDXQFragment target;
    /**
     * One field per clickable view, in the order the listeners are declared; they exist only so
     * that unbind can call setOnClickListener(null) on the same instances.
     */
    private View view2131297467;
    private View view2131297466;
    private View view2131297469;
    private View view2131297465;
    private View view2131297483;
    private View view2131297471;
    private View view2131297475;
    private View view2131297488;
    private View view2131297472;
    private View view2131297476;
    private View view2131297464;
    private View view2131297470;
    private View view2131297463;
    private View view2131297473;
    private View view2131297484;

    /**
     * Precondition: source must contain all ids used below. A missing view makes the lookup fail
     * with its description text, leaving the fragment only partly bound.
     */
    public BDDDXQFragment_ViewBinding(final BDDDXQFragment target, View source) {
        this.target = target;

        View view;
        // For views that are both stored and clickable, the view is found once, cast to its field
        // type, and remembered here. This keeps the fragment field and the listener on the same
        // instance.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'OnClick'");
        target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
        view2131297467 = view;
        // Each listener captures the final target parameter and forwards to OnClick with the
        // clicked view. OnClick must therefore switch on that view's id, and debouncing lets a
        // rapid double tap through only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so unbind only
        // has to null their fields.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_printer, "field 'tvTitlePrinter' and method 'OnClick'");
        target.tvTitlePrinter = Utils.castView(view, R.id.tv_title_printer, "field 'tvTitlePrinter'", TextView.class);
        view2131297466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_balance, "field 'tvTitleBalance' and method 'OnClick'");
        target.tvTitleBalance = Utils.castView(view, R.id.tv_title_balance, "field 'tvTitleBalance'", TextView.class);
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The root and bottom containers are bound as LinearLayouts; a layout that declares a
        // different view type for these ids fails the cast at bind time instead of later.
        target.ll_root_bdddxq = Utils.findRequiredViewAsType(source, R.id.ll_root_bdddxq, "field 'll_root_bdddxq'", LinearLayout.class);
        target.ll_bottom_bdddxq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bdddxq, "field 'll_bottom_bdddxq'", LinearLayout.class);
        target.tvKehuNameBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_kehu_name_bdbdddxq, "field 'tvKehuNameBdbdddxq'", TextView.class);
        target.tvPhoneBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone_bdbdddxq, "field 'tvPhoneBdbdddxq'", TextView.class);
        target.tvXiadanrenBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadanren_bdbdddxq, "field 'tvXiadanrenBdbdddxq'", TextView.class);
        target.tvPhone1Bdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone1_bdbdddxq, "field 'tvPhone1Bdbdddxq'", TextView.class);
        // The delivery-time text is the only view in the customer and order block that is also
        // clickable; the names, phones and order time next to it are display-only.
        view = Utils.findRequiredView(source, R.id.tv_songda_time_bdbdddxq, "field 'tvSongdaTimeBdbdddxq' and method 'OnClick'");
        target.tvSongdaTimeBdbdddxq = Utils.castView(view, R.id.tv_songda_time_bdbdddxq, "field 'tvSongdaTimeBdbdddxq'", TextView.class);
        view2131297483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvXiadanTimeBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time_bdbdddxq, "field 'tvXiadanTimeBdbdddxq'", TextView.class);
        target.tvIsPrint = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_isPrint, "field 'tvIsPrint'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks_bdddxq, "field 'tvRemarks'", TextView.class);
        // Three RecyclerViews are bound in this class (here, the next line, and rvTkju further
        // down), together with two no-data images.
        target.rvBdddxq = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq, "field 'rvBdddxq'", RecyclerView.class);
        target.rvchxq = Utils.findRequiredViewAsType(source, R.id.rv_chuhuoxq, "field 'rvchxq'", RecyclerView.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        target.ivIncludeNoData1 = Utils.findRequiredViewAsType(source, R.id.iv_include_noData1, "field 'ivIncludeNoData1'", ImageView.class);
        // These five price fields are display-only; nothing here ties their values together.
        target.tvBdddxqGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_goodsPrice, "field 'tvBdddxqGoodsPrice'", TextView.class);
        target.tvBdddxqYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_youhuiPrice, "field 'tvBdddxqYouhuiPrice'", TextView.class);
        target.tvBdddxqDingdanPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_dingdanPrice, "field 'tvBdddxqDingdanPrice'", TextView.class);
        target.tvBdddxqYiFuPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_yifuPrice, "field 'tvBdddxqYiFuPrice'", TextView.class);
        target.tvBdddxqQianKuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_qiankuanPrice, "field 'tvBdddxqQianKuanPrice'", TextView.class);
        // The add, print, fenjianwancheng and jiezhang actions each keep both a fragment field and
        // a listener, so the fragment can change their text or visibility as well as react to
        // taps.
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_xinzeng, "field 'tvBdddxqAdd' and method 'OnClick'");
        target.tvBdddxqAdd = Utils.castView(view, R.id.tv_bdddxq_xinzeng, "field 'tvBdddxqAdd'", TextView.class);
        view2131297465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print, "field 'tvBdddxqPrint' and method 'OnClick'");
        target.tvBdddxqPrint = Utils.castView(view, R.id.tv_bdddxq_print, "field 'tvBdddxqPrint'", TextView.class);
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_fenjianwancheng, "field 'tvBdddxqFenJianWanCheng' and method 'OnClick'");
        target.tvBdddxqFenJianWanCheng = Utils.castView(view, R.id.tv_bdddxq_fenjianwancheng, "field 'tvBdddxqFenJianWanCheng'", TextView.class);
        view2131297471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_jiezhang, "field 'tvBdddxqJiezhang' and method 'OnClick'");
        target.tvBdddxqJiezhang = Utils.castView(view, R.id.tv_bdddxq_jiezhang, "field 'tvBdddxqJiezhang'", TextView.class);
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // srl is the refresh layout for this screen; it is bound as a field only, and any refresh
        // callbacks are attached elsewhere.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.ll_bdddxq_kb = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_kb, "field 'll_bdddxq_kb'", LinearLayout.class);
        target.tvBdddxqOrderno = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_orderno, "field 'tvBdddxqOrderno'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_tuikuan, "field 'tvBdddxqTuikuan' and method 'OnClick'");
        target.tvBdddxqTuikuan = Utils.castView(view, R.id.tv_bdddxq_tuikuan, "field 'tvBdddxqTuikuan'", TextView.class);
        view2131297476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The rvTkju list, its container llTkjl and the refund price text are bound as fields
        // only; only the tuikuan view just above them takes clicks.
        target.rvTkju = Utils.findRequiredViewAsType(source, R.id.rv_tkju, "field 'rvTkju'", RecyclerView.class);
        target.llTkjl = Utils.findRequiredViewAsType(source, R.id.ll_tkjl, "field 'llTkjl'", LinearLayout.class);
        target.tvBdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_refundPrice, "field 'tvBdddxqRefundPrice'", TextView.class);
        // The remaining six views are bound for clicks only and get no fragment field, so this
        // binding holds the only references needed to detach them.
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print_xiaopiao, "method 'OnClick'");
        view2131297464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_show_price, "method 'OnClick'");
        view2131297470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_fxdd, "method 'OnClick'");
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_printzdy, "method 'OnClick'");
        view2131297473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // This id spells ddddxq rather than bdddxq and must match the layout exactly, since the
        // lookup is by id, not by name.
        view = Utils.findRequiredView(source, R.id.tv_ddddxq_copy, "method 'OnClick'");
        view2131297472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ddddxq_editbz, "method 'OnClick'");
        view2131297484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target was nulled by the first call.
     */
    @Override
    public void unbind() {
        BDDDXQFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the rest means the guard trips even if a later step throws
        // partway through.
        this.target = null;

        // All 34 fragment fields set by the constructor are nulled, including the containers and
        // lists, so the fragment keeps no view from a layout that is being destroyed.
        target.tvTitleBack = null;
        target.tvTitleName = null;
        target.tvTitlePrinter = null;
        target.tvTitleBalance = null;
        target.ll_root_bdddxq = null;
        target.ll_bottom_bdddxq = null;
        target.tvKehuNameBdbdddxq = null;
        target.tvPhoneBdbdddxq = null;
        target.tvXiadanrenBdbdddxq = null;
        target.tvPhone1Bdbdddxq = null;
        target.tvSongdaTimeBdbdddxq = null;
        target.tvXiadanTimeBdbdddxq = null;
        target.tvIsPrint = null;
        target.tvRemarks = null;
        target.rvBdddxq = null;
        target.rvchxq = null;
        target.ivIncludeNoData = null;
        target.ivIncludeNoData1 = null;
        target.tvBdddxqGoodsPrice = null;
        target.tvBdddxqYouhuiPrice = null;
        target.tvBdddxqDingdanPrice = null;
        target.tvBdddxqYiFuPrice = null;
        target.tvBdddxqQianKuanPrice = null;
        target.tvBdddxqAdd = null;
        target.tvBdddxqPrint = null;
        target.tvBdddxqFenJianWanCheng = null;
        target.tvBdddxqJiezhang = null;
        target.srl = null;
        target.ll_bdddxq_kb = null;
        target.tvBdddxqOrderno = null;
        target.tvBdddxqTuikuan = null;
        target.rvTkju = null;
        target.llTkjl = null;
        target.tvBdddxqRefundPrice = null;

        // Each listener keeps the fragment reachable through its captured parameter, so every
        // listener is removed here in addition to nulling this.target.
        view2131297467.setOnClickListener(null);
        view2131297467 = null;
        view2131297466.setOnClickListener(null);
        view2131297466 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131297483.setOnClickListener(null);
        view2131297483 = null;
        view2131297465.setOnClickListener(null);
        view2131297465 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
        view2131297471.setOnClickListener(null);
        view2131297471 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131297476.setOnClickListener(null);
        view2131297476 = null;
        view2131297464.setOnClickListener(null);
        view2131297464 = null;
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297473.setOnClickListener(null);
        view2131297473 = null;
        view2131297472.setOnClickListener(null);
        view2131297472 = null;
        view2131297484.setOnClickListener(null);
        view2131297484 = null;
    }
}
