/*
 * Shows a screen with a search box, two radio groups and a refreshable list, and fills the list
 * through KCGLAdapter with five empty-string items. It overrides BaseFragment's layout-id and init
 * hooks; this class wires no listeners and loads no data.
 */
package com.belvoro.kuaipi.fragment;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.adapter.KCGLAdapter;
import com.belvoro.kuaipi.view.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;

public class KCGLFragment extends BaseFragment {

    @BindView(R.id.et_kcgl_search)
    EditText etKcglSearch;
    @BindView(R.id.rb_kcgl_bztype_all)
    RadioButton rbKcglBztypeAll;
    @BindView(R.id.rb_kcgl_bztype_dz)
    RadioButton rbKcglBztypeDz;
    @BindView(R.id.rb_kcgl_bztype_sz)
    RadioButton rbKcglBztypeSz;
    @BindView(R.id.rb_kcgl_bztype_fdz)
    RadioButton rbKcglBztypeFdz;
    @BindView(R.id.rg_kcgl_bztype)
    RadioGroup rgKcglBztype;
    @BindView(R.id.rb_kcgl_issale_all)
    RadioButton rbKcglIssaleAll;
    @BindView(R.id.rb_kcgl_issale_zs)
    RadioButton rbKcglIssaleZs;
    @BindView(R.id.rb_kcgl_issale_ysq)
    RadioButton rbKcglIssaleYsq;
    @BindView(R.id.rb_kcgl_issale_yts)
    RadioButton rbKcglIssaleYts;
    @BindView(R.id.rg_kcgl_issale)
    RadioGroup rgKcglIssale;
    @BindView(R.id.rv_kcgl)
    RecyclerView rvKcgl;
    @BindView(R.id.srl_kcgl)
    SmartRefreshLayout srlKcgl;

    private KCGLAdapter adapter;

    @Override
    protected void init() {
        // Installs only the adapter; the search box, radio groups and refresh layout are bound but
        // get no handlers here.
        setAdapter();
    }

    private void setAdapter() {
        // Arrays.asList returns a fixed-size list of five empty strings, which gives the adapter
        // five items built from item_kcgl.
        adapter = new KCGLAdapter(R.layout.item_kcgl, Arrays.asList("", "", "", "", ""));
        rvKcgl.setAdapter(adapter);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_kcgl;
    }
}
