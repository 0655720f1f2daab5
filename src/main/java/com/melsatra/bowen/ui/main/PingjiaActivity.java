/*
 * Paged list of evaluations with pull-to-refresh and load-more. init measures the screen, builds
 * the LRecyclerView and calls refresh, which runs the refresh listener; it resets mPage to 1 and
 * calls getList. Load-more calls getList with the current mPage. Each response stops the refresh
 * indicator, shows pageInfo.total, parses the body with JSonParamUtil.paramMsgList and passes the
 * result to show. show replaces or appends rows and advances mPage. onSuccess feeds the same
 * parse-and-show path for the "goList" tag of the BaseLoadedListener callback.
 */
package com.melsatra.bowen.ui.main;

import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melsatra.bowen.R;
import com.melsatra.bowen.adapter.MsgAdapter;
import com.melsatra.bowen.base.BaseActivity;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.bean.MsgEntry;
import com.melsatra.bowen.net.BaseApi;
import com.melsatra.bowen.net.BaseLoadedListener;
import com.melsatra.bowen.utils.JSonParamUtil;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;

public class PingjiaActivity extends BaseActivity implements BaseLoadedListener<Object>,MsgAdapter.onItemClickListenter{

    @BindView(R.id.tv_pingjia_number)
    TextView tv_pingjia_number;

    private LRecyclerView mLRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    MsgAdapter mAdapter;
    /**
     * Next page to request. Refresh sets it to 1, and show increments it only after a page has
     * been applied.
     */
    private int mPage = 1;
    //屏幕宽度
    protected int mScreenWidth = 0;
    //屏幕高度
    protected int mScreenHeight = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_pingjia;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void init() {
        mLRecyclerView = findViewById(R.id.recyclerview);
        initTopBar();
        mTopbarTitleTv.setText("评价列表");

        //获取设备屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenHeight = displayMetrics.heightPixels;
        // The screen width is passed on to MsgAdapter.
        mScreenWidth = displayMetrics.widthPixels;

        initRecyclerView();
        // Starts the first load through the refresh listener set in initRecyclerView.
        mLRecyclerView.refresh();
    }
    private void initRecyclerView() {
        mLRecyclerView.setHasFixedSize(true);

        //网格布局管理器，列数为 1 列
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        //设置布局管理器
        mLRecyclerView.setLayoutManager(mGridLayoutManager);

        //添加分割线
        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.divider_size)
                .setVertical(R.dimen.divider_size)
                .setColorResource(R.color.color_split_line_d9d9d9)
                .build();

        mLRecyclerView.addItemDecoration(divider);

        mAdapter = new MsgAdapter(mContext,mScreenWidth,this);

        // The wrapper adds the library's refresh header and load-more footer around MsgAdapter's
        // rows.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

        mLRecyclerView.setAdapter(lRecyclerViewAdapter);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so that show replaces the rows instead of appending to them.
                mPage = 1;

                getList();
            }
        });
        //setOnLoadMoreListener

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses mPage as show last left it. For example, after page 1 has been applied,
                // this asks for page 2.
                getList();
            }
        });


    }

    public void getList() {
            StringBuilder sb = new StringBuilder();
            try {
                // For example, with mPage 3 the query carries pageNum=3 and
                // pageSize=PAGE_SIZE_INT_10.
                sb.append("?consultId=").append(MyApplication.consultId).append("&pageNum=").append(mPage)
                        .append("&pageSize=").append(BaseApi.PAGE_SIZE_INT_10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        StringRequest request=new StringRequest(Request.Method.GET,BaseApi.URL_PINGJIALIST +sb,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("ssss","s======"+s);
                // Called before parsing, so the indicator stops even if the body turns out to be
                // malformed.
                refreshOver();

                try {
                    JSONObject jsonObject=new JSONObject(s);
                    JSONObject jsonInfo=jsonObject.optJSONObject("pageInfo");
                    // The total count is shown from pageInfo, when there is one, whether or not
                    // "executed" is true.
                    if (jsonInfo != null) {
                        tv_pingjia_number.setText(jsonInfo.optInt("total")+"条");
                    }
                    if (jsonObject.optBoolean("executed",false)){
                        // The raw string is parsed a second time, by JSonParamUtil, to build the
                        // MsgEntry.
                        show(JSonParamUtil.paramMsgList(s));
                    }else{
                        Toast.makeText(PingjiaActivity.this,jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


                // A network error only stops the indicator. mPage is unchanged, so the next load
                // asks for the same page.
                refreshOver();
            }
        });
        requestQueue().add(request);

    }

    @Override
    public void onSuccess(String event_tag, Object data) {
        // Other event tags are ignored.
        if("goList".equals(event_tag)){
            Log.i("data","d======"+data);
            try {
                JSONObject jsonObject = new JSONObject((String)data);
                if (jsonObject.optBoolean("executed", false)) {
                    show( JSonParamUtil.paramMsgList((String)data));
                }else{
                    Toast.makeText(this,jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null page, or an empty one after the first, returns before mPage is advanced, so the same
     * page is asked for again on the next load more. An empty first page empties the list.
     */
    public void show(MsgEntry entry) {

            if (entry.mList == null || (entry.mList.isEmpty() && mPage > 1)) {
                return;
            }
            // Example: a refresh returns 10 rows, which replace the list, and mPage becomes 2; a
            // load-more then appends page 2 and mPage becomes 3.
            if (mPage == 1) {
                mAdapter.setDataList(entry.mList);
            }
            else {
                mAdapter.addAll(entry.mList);
            }
            mPage++;
            //不足一页时没有更多数据
            if (entry.mList.size()<BaseApi.PAGE_SIZE_INT_10) {
                mLRecyclerView.setNoMore(true);
            }else{
                mLRecyclerView.setNoMore(false);
            }
   }


    @Override
    public void onException(String err) {
        // Shows the error text passed in by the loader callback.
        Toast.makeText(this,err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int pos) {

    }


    public void refreshOver(){
        if (mLRecyclerView!=null){
            // The library is told the page size when it ends the refresh or load state.
            mLRecyclerView.refreshComplete(BaseApi.PAGE_SIZE_INT_10);
        }
    }
}
