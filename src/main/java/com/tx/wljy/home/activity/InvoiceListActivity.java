package com.tx.wljy.home.activity;

import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.bean.InvoiceItemBean;
import com.hx.frame.event.SelectInvoiceEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.InvoiceAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 选发票：点一条交回确认订单
 */
public class InvoiceListActivity extends BaseListActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        InvoiceAdapter invoiceAdapter = new InvoiceAdapter(this, mLRecyclerView, this);
        invoiceAdapter.setItemClickListener(new InvoiceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(InvoiceItemBean bean, int position) {
                EventBus.getDefault().post(new SelectInvoiceEvent(bean));
                finish();
            }
        });
        adapter = invoiceAdapter;
    }

    @Override
    protected void initTitle() {
        setTitle("选择发票");
    }
}
