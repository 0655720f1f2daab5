/*
 * Shows the consultant's custom reply messages fetched from a server, and lets the user add,
 * change or delete one. getList sends a GET for page 1 with messageStatus 1, maps each element of
 * pageInfo.list into mMsgRetureList with Gson, and showList puts that list in a fresh adapter. A
 * tap or long press stores clickPosition; changeMsg, or delMsg after the confirmation dialog,
 * reads it when Volley builds the request body, to send that entry's id. Each successful add,
 * change or delete hides the editor and save button and calls getList again, so the list is
 * reloaded from the server rather than edited in place.
 */
package com.melsatra.bowen.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melsatra.bowen.R;
import com.melsatra.bowen.adapter.MsgRetureAdapter;
import com.melsatra.bowen.base.BaseActivity;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.bean.MsgRetureEntry;
import com.melsatra.bowen.net.BaseApi;
import com.melsatra.bowen.net.MyHeaderRequest;
import com.melsatra.bowen.view.CustomerDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MesRetrueActivity extends BaseActivity {

    @BindView(R.id.recycler_mes_reture)
    RecyclerView recyclerView;
    @BindView(R.id.tv_addmsg)
    TextView tv_addmsg;
    @BindView(R.id.edit_msg_reture)
    EditText edit_msg_reture;
    @BindView(R.id.tv_sava)
    TextView tv_sava;
    /**
     * Entries of the current list. Each getList clears it and its response refills it, and the
     * delete and change requests look up the entry at clickPosition here.
     */
    private List<MsgRetureEntry> mMsgRetureList;
    /**
     * Scratch slot for the entry just parsed in getList's loop.
     */
    private MsgRetureEntry msgreture;
    private MsgRetureAdapter adapter;
    private MyHeaderRequest request_add;
    private MyHeaderRequest request_del;
    private TextView mTvCancel;
    private  TextView mTvOK;
    private CustomerDialog customDialog;
    /**
     * Adapter position of the last tapped or long-pressed row. It is set before changeMsg or
     * showDialog runs, so getParams can find the entry id.
     */
    private int clickPosition;

    private  MyHeaderRequest request_change;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mes_retrue;
    }

    @Override
    protected void init() {
        initTopBar();
        mTopbarTitleTv.setText("自定义消息回复");

        // The list must exist before getList, which clears it as its first step.
        mMsgRetureList = new ArrayList<>();
        getList();
    }

    private void getList(){
       showLoadingDialog("加载中");
        // Cleared before the request goes out, so a reload after add, change or delete replaces
        // the rows rather than appending to them.
        mMsgRetureList.clear();
        StringBuilder sb = new StringBuilder();
        try {
            // The query always asks for page 1 with messageStatus 1 and sends no page size, so
            // only what the server returns for that first page is listed.
            sb.append("?consultId=").append(MyApplication.consultId)
                    .append("&pageNum=").append(1)
                    .append("&messageStatus=").append(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.GET,BaseApi. URL_MSGRETURELIST  + sb,new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Items are parsed only when "executed" is true; otherwise the server's
                    // message is shown. If parsing throws, the trace is printed and the list stays
                    // as it was cleared.
                    if (jsonObject.optBoolean("executed", false)) {
                        JSONObject json1=jsonObject.optJSONObject("pageInfo");
                        JSONArray ja=json1.optJSONArray("list");
                        for (int i=0;i<ja.length();i++){
                            Gson gson=new Gson();

                            // Each element is turned back into a JSON string, and Gson maps it
                            // onto MsgRetureEntry fields.
                            msgreture=gson.fromJson(ja.optJSONObject(i).toString(), MsgRetureEntry.class);
                            mMsgRetureList.add(msgreture);
                        }
                        // showList runs once, after every item has been added.
                        showList();
                    }else{
                        Toast.makeText(MesRetrueActivity.this,jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideLoadingDialog();
                Toast.makeText(MesRetrueActivity.this,volleyError.toString(),Toast.LENGTH_SHORT).show();


            }
        });
        // The request only runs once it is added to the shared queue that BaseActivity returns.
        requestQueue().add(request);
    }

    private void showList(){
        // The layout manager, adapter and both listeners are rebuilt on every successful load, not
        // updated in place.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new MsgRetureAdapter(mMsgRetureList);
        adapter.setItemClickListener(new MsgRetureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap sends a change request for that entry at once, with no dialog.
                clickPosition=position;
                changeMsg();
            }
        });
        adapter.setItemClickLongListener(new MsgRetureAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // A long press only remembers the row; deletion waits for the dialog's ok button.
                clickPosition=position;
                showDialog();

            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void showDialog(){
        // A new dialog is built from view_msg_del for each long press; initDialogView then wires
        // the cancel and ok views inside this dialog.
        customDialog=new CustomerDialog(this,R.style.customDialog,R.layout.view_msg_del);
        customDialog.show();
        initDialogView();

    }
    private void initDialogView(){
        mTvCancel=customDialog.findViewById(R.id.cancel);
        mTvOK=customDialog.findViewById(R.id.ok);

        mTvCancel.setOnClickListener(new DialogClick());
        mTvOK.setOnClickListener(new DialogClick());
    }
    @OnClick({R.id.tv_addmsg,R.id.tv_sava})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.tv_addmsg:
                // Add only reveals the editor and the save button; nothing is sent until save is
                // pressed.
                tv_sava.setVisibility(View.VISIBLE);
                edit_msg_reture.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sava:
                // Empty text shows a prompt and sends nothing.
                if (TextUtils.isEmpty(edit_msg_reture.getText())){
                    Toast.makeText(this,"请输入回复内容",Toast.LENGTH_SHORT).show();
                }else {
                    saveMsg();
                }
                break;
        }
    }

    /**
     * Handles both dialog buttons: cancel only dismisses, while ok dismisses and then deletes the
     * entry at clickPosition.
     */
    class DialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cancel:
                    customDialog.dismiss();
                    break;
                case R.id.ok:
                    customDialog.dismiss();
                    delMsg();
                    break;
            }
        }
    }


    private void saveMsg(){

       // The text is read once here and kept final, so the getParams override can use it when
       // Volley builds the body.
       final String edit_msg=edit_msg_reture.getText().toString();
        // MyHeaderRequest takes the error listener before the success listener, the reverse of
        // StringRequest's order in getList.
        request_add=new MyHeaderRequest(Request.Method.POST, BaseApi.URL_ADDMSG,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MesRetrueActivity.this,"添加失败",Toast.LENGTH_SHORT).show();
            }
        },new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("r","r===="+response.toString());
                // Add, change and delete judge the result by "success", while getList checks
                // "executed".
                if (response.optBoolean("success")){
                    tv_sava.setVisibility(View.GONE);
                    edit_msg_reture.setVisibility(View.GONE);
                    getList();
                    Toast.makeText(MesRetrueActivity.this,"添加成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(MesRetrueActivity.this,"添加失败",Toast.LENGTH_SHORT).show();
                }
            }
        }){
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this to build the POST form. messageStatus 1 matches the status
                // that getList filters by, so the new message appears in the reload.
                Map<String,String> params=new HashMap<String, String>();
                params.put("consultId",MyApplication.consultId+"");
                params.put("messagePush",edit_msg);
                params.put("messageStatus","1");
                return  params;
            }
        };

        requestQueue().add(request_add);
    }

  /**
   * Posts the id of the entry at clickPosition to the delete URL and reloads the list on success.
   */
  private void delMsg(){
      request_del=new MyHeaderRequest(Request.Method.POST, BaseApi.URL_DELMSG,
              new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
                Toast.makeText(MesRetrueActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
          }
      },new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
              Log.i("r","r===="+response.toString());
              if (response.optBoolean("success")){
                  tv_sava.setVisibility(View.GONE);
                  edit_msg_reture.setVisibility(View.GONE);
                  getList();
                  Toast.makeText(MesRetrueActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
              }else{
                  Toast.makeText(MesRetrueActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
              }
          }
      }){
          @Override
          public Map<String, String> getParams() throws AuthFailureError {
              Map<String,String> params=new HashMap<>();
              // clickPosition is read when Volley builds the body, not when the request object is
              // created.
              params.put("id",mMsgRetureList.get(clickPosition).getId()+"");
              return  params;
          }
      };
      requestQueue().add(request_del);
  }


    /**
     * Posts only the tapped entry's id to the change URL, with no new text; on success it hides
     * the editor and reloads the list.
     */
    private void changeMsg(){
        request_change=new MyHeaderRequest(Request.Method.POST, BaseApi.URL_CHANGEMSG,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MesRetrueActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
            }
        },new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("r","r===="+response.toString());
                if (response.optBoolean("success")){
                    tv_sava.setVisibility(View.GONE);
                    edit_msg_reture.setVisibility(View.GONE);
                    getList();
                    Toast.makeText(MesRetrueActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(MesRetrueActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                }
            }
        }){
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("id",mMsgRetureList.get(clickPosition).getId()+"");
                return  params;
            }
        };
        requestQueue().add(request_change);
    }
}
