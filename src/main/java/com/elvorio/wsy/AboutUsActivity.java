/*
 * Fetches a list of about-us entries from the server and opens the chosen entry's link in an
 * in-app web page. init wires the views, sends one request of type 1 and shows the waiting view.
 * The handler gets the reply as a Message bundle, hides the waiting view, parses the JSON and
 * appends entries to arrItems. MyAdapter reads that list directly. A row click reads the same list
 * by position and picks the web activity by whether the link shares the shop's scheme and host.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {

	/**
	 * Shared by the handler, which appends to it, and by the adapter and click listener, which
	 * index it by list position. It is never cleared, so each successful reply adds to the entries
	 * already shown.
	 */
	private List<UsDetailItem> arrItems; // 关于我们数据
	private ListView listView; // 列表组件
	private MyAdapter adapter;
	private TextView versionCodeTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		init();
	}

	private void init() {
		// 进度条
		waitingBox = findViewById(R.id.section_progress);
		waitingBox.bringToFront();
		waitingBox.setVisibility(View.GONE);

		arrItems = new ArrayList<UsDetailItem>();

		findViewById(R.id.btnBack).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
		versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
		versionCodeTextView.setText(""+Utils.getVersionName(this));

		listView = findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position maps straight into arrItems because the adapter reports that same list;
				// toUrl must be non-null or startsWith below throws.
				String linkPath = arrItems.get(position).toUrl;
				Intent it = null;
				String shopUrl = "https://portal.example/weixinpl/mshop/";
				// 协议 + 主机，用于判断是否为商城内部链接
				String linkStart = shopUrl.split("/")[0] + "//" + shopUrl.split("/")[2];
				if (linkPath.startsWith(linkStart)) {
					it = new Intent(mContext, WebviewTabPageActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true ); // 隐藏右侧更多菜单
				}else{
					it = new Intent(mContext, webviewActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true ); // 隐藏右侧更多菜单
				}
				startActivity(it);
			}
		});
		CallUtils.getAboutUs aboutUs = RetrofitUtils.createApi(AboutUsActivity.this, CallUtils.getAboutUs.class);
		// Type 1 comes back in the reply bundle and selects case 1 in the handler. The waiting
		// view is shown after the call is queued, and the handler hides it on any reply.
		RetrofitUtils.Request(mContext, 1, aboutUs.getCall("41"), handler);
		showWaitingView(); // 显示等待图标
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			this.finish();
			break;

		default:
			break;
		}
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mContext == null) {
				return;
			}
			hideWaitingView();
			int iType = msg.getData().getInt("type");
			int iState = msg.getData().getInt("state");
			String strContent = msg.getData().getString("content");
			JSONObject jsContentObj = null;
			// Every state except a server error is reset to a content error and raised to OK only
			// when the content parses as JSON. Null or malformed content throws inside the try,
			// the exception is swallowed, and the content-error toast follows.
			if (iState != NetConfiguration.NET_RESULT_ERROR_SERVER) {
				iState = NetConfiguration.NET_RESULT_ERROR_CONTENT;
				try {
					jsContentObj = new JSONObject(strContent);
					if (jsContentObj != null) {
						iState = NetConfiguration.NET_RESULT_OK;
					} else {
						iState = NetConfiguration.NET_RESULT_ERROR_CONTENT;
					}
				} catch (Exception e) {
				}
			}
			if (iState == NetConfiguration.NET_RESULT_ERROR_SERVER) {
				Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
			} else if (iState == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
				Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
			} else {
				switch (iType) {
				case 1: { // 查询关于我们信息
					try {
						String sStatus = jsContentObj.getString("result");
						// A "result" of "1" turns each aboutUsList element into an item; any other
						// value shows the server's "msg" text instead. A missing key throws
						// JSONException, which shows the content-error toast.
						if (sStatus != null && sStatus.equals("1")) {
							JSONArray js = jsContentObj.getJSONArray("aboutUsList");
							int iCount = js.length();
							for (int i = 0; i < iCount; i++) {
								JSONObject jsItem = js.getJSONObject(i);
								UsDetailItem pItem = new UsDetailItem();
								pItem.setPropertys(jsItem);
								arrItems.add(pItem);
							}
							adapter.notifyDataSetChanged();
							break;
						}
						String smsg = jsContentObj.getString("msg");
						Toast.makeText(mContext, smsg, Toast.LENGTH_SHORT).show();
						break;
					} catch (JSONException e) {
						Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				}
			}
		}
	};

	private class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public MyAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return arrItems.size();
		}

		@Override
		public UsDetailItem getItem(int position) {
			return arrItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UsDetailItem pItem = getItem(position);
			ViewHolder holder = null;
			// A row is inflated only when no recycled view is offered. The holder stored as the
			// tag saves the lookup on reuse, and autoSize runs only on newly inflated rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
				holder = new ViewHolder();
				holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);
				convertView.setTag(holder);
				// 注册自动布局
				AutoUtils.autoSize(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A null title is shown as the text "null".
			holder.name.setText("" + pItem.title);
			return convertView;
		}
	}

	private class ViewHolder {
		TextView name;
	}
}
