/*
 * Shows a catalog of advertised apps split into up to four category tabs inside a ViewPager.
 * onCreate checks the network, wires the tab buttons, list views and adapters, shows a progress
 * view, and starts a worker thread that calls Command.getMoreAd to fill allPayAdvertisers. The
 * handler then acts on message code 1 (data ready), 2 (connection lost) or 3 (no ads). For code 1,
 * filterPackage drops installed apps and names the tabs, and sortAds fills the four per-tab lists
 * and opens a random tab. onDestroy reports the shown packages through Command.shownAd and
 * recycles icons.
 */
package com.dornelio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dornelio.DorneLio;
import com.dornelio.R;
import com.dornelio.adapter.DorneLioAdapter;
import com.dornelio.adapter.SectionsPagerAdapter;
import com.dornelio.command.Command;
import com.dornelio.command.Command.AdType;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.Util;
import com.dornelio.view.ProgressDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class AppCatalog extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
	/**
	 * Set in onCreate and reset to null in onDestroy, so getInstance returns null before creation
	 * and after destruction.
	 */
	private static AppCatalog instance;

	public static AppCatalog getInstance() {
		return instance;
	}
	/**
	 * 待展示的广告信息
	 */
	private List<PayAdvertiser> allPayAdvertisers = new ArrayList<PayAdvertiser>();
	/**
	 * 每次请求更多广告的数量
	 */
	private static final int FETCH_MORE_ADV_SIZE = 100;
	/**
	 * 已经展示的广告包名列表，用于调用shownAd接口时的统计
	 */
	private static List<String> shownPackanges = new ArrayList<String>();
	/**
	 * 本应用包名列表，与已经展示的广告包名一一对应
	 */
	private static List<String> thisPackages = new ArrayList<String>();
	/**
	 * Passed to Util.clickAdvEvent on every item click; this class never fills or clears them
	 * itself.
	 */
	private static List<String> fromPackages = new ArrayList<String>();
	private static List<String> toPackages = new ArrayList<String>();
	/**
	 * 内容动画进度条
	 */
	private RelativeLayout moreProcessProgressBar;
	/**
	 * 进度条对话框
	 */
	private ProgressDialog progressDialog;
	
	/**
	 * 内容正常显示、网络连接失败、没有更多广告 和 感谢 的界面
	 */
	private RelativeLayout moreContent, moreConnectionLost, moreNoAds, moreThanks;
	/**
	 * 第一个标签列表界面
	 */
	private ListView moreListView1;
	/**
	 * 第二个标签列表界面
	 */
	private ListView moreListView2;
	/**
	 * 第三个标签列表界面
	 */
	private ListView moreListView3;
	/**
	 * 第四个标签列表界面
	 */
	private ListView moreListView4;
	/**
	 * ViewPager for SectionsPagerAdapter 
	 */
	private ViewPager viewPager;
	/**
	 * 第一个标签列表适配器
	 */
	private DorneLioAdapter dorneLioAdapter1;
	/**
	 * 第二个标签列表适配器
	 */
	private DorneLioAdapter dorneLioAdapter2;
	/**
	 * 第三个标签列表适配器
	 */
	private DorneLioAdapter dorneLioAdapter3;
	/**
	 * 第四个标签列表适配器
	 */
	private DorneLioAdapter dorneLioAdapter4;
    /**
     * 第一个标签线
     */
	private LinearLayout tabLine1;
    /**
     * 第二个标签线
     */
	private LinearLayout tabLine2;
    /**
     * 第三个标签线
     */
	private LinearLayout tabLine3;
    /**
     * 第四个标签线
     */
	private LinearLayout tabLine4;
	/**
	 * 第一个标签按钮
	 */
	private Button tabButton1;
	/**
	 * 第二个标签按钮
	 */
	private Button tabButton2;
	/**
	 * 第三个标签按钮
	 */
	private Button tabButton3;
	/**
	 * 第四个标签按钮
	 */
	private Button tabButton4;
	/**
	 * 分类名
	 */
	private String categray1, categray2, categray3, categray4;
	/**
	 * 应用数据
	 */
	private List<PayAdvertiser> payAdvertisers1 = new ArrayList<PayAdvertiser>();
	/**
	 * Each list is bound directly to its adapter in onCreate, so sortAds fills these same objects
	 * and notifyDataSetChanged redraws them; assigning new lists would leave the adapters showing
	 * the old ones.
	 */
	private List<PayAdvertiser> payAdvertisers2 = new ArrayList<PayAdvertiser>();
	private List<PayAdvertiser> payAdvertisers3 = new ArrayList<PayAdvertiser>();
	private List<PayAdvertiser> payAdvertisers4 = new ArrayList<PayAdvertiser>();
	
	/**
	 * Returns the static list itself, so entries added through it are what onDestroy reports and
	 * then clears.
	 */
	public static List<String> getShownPackanges() {
		return shownPackanges;
	}
	

	/**
	 * 更新类目
	 */
	private void sortCategray() {
		// Collects distinct categories in first-seen order: ads in categories A, B, A, C give [A,
		// B, C], so tabs 1 to 3 get labels and categray4 stays unset. A fifth or later category
		// gets no tab.
		List<String> appCategrays = new ArrayList<String>();
		for (PayAdvertiser payAdvertiser : allPayAdvertisers) {
			String appCategray = payAdvertiser.getAppCategray();
			if (!appCategrays.contains(appCategray)) {
				appCategrays.add(appCategray);
			}
		}
		
		if (appCategrays.size() >= 1) {
			categray1 = appCategrays.get(0);
			tabButton1.setText(categray1);
		}
		if (appCategrays.size() >= 2) {
			categray2 = appCategrays.get(1);
			tabButton2.setText(categray2);
		}
		if (appCategrays.size() >= 3) {
			categray3 = appCategrays.get(2);
			tabButton3.setText(categray3);
		}
		if (appCategrays.size() >= 4) {
			categray4 = appCategrays.get(3);
			tabButton4.setText(categray4);
		}
	}

	/**
	 * 分配广告
	 */
	private void sortAds() {
		for (PayAdvertiser payAdvertiser : allPayAdvertisers) {
			String categray = payAdvertiser.getAppCategray();
			// The null checks skip tabs that got no category name; an ad whose category matches
			// none of the four names is left out of every list.
			if (categray1 != null && categray.equals(categray1)) {
				payAdvertisers1.add(payAdvertiser);
				continue;
			}
			if (categray2 != null && categray.equals(categray2)) {
				payAdvertisers2.add(payAdvertiser);
				continue;
			}
			if (categray3 != null && categray.equals(categray3)) {
				payAdvertisers3.add(payAdvertiser);
				continue;
			}
			if (categray4 != null && categray.equals(categray4)) {
				payAdvertisers4.add(payAdvertiser);
				continue;
			}
		}
		// 随机显示tab
		setRandomTab();
	}
	
	/**
	 * 当有多个tab显示时，随机显示其中的一个
	 */
	private void setRandomTab() {
		// 随机排列category
		List<Integer> randomCategorys = new LinkedList<Integer>();
		// Only the first three tabs join the random draw; tab four is chosen only when all three
		// are empty. Example: lists 1 and 3 non-empty give [0, 2], and the shuffle opens page 0 or
		// page 2.
		if (!payAdvertisers1.isEmpty()) {
			randomCategorys.add(0);
		}
		if (!payAdvertisers2.isEmpty()) {
			randomCategorys.add(1);
		}
		if (!payAdvertisers3.isEmpty()) {
			randomCategorys.add(2);
		}
		
		Collections.shuffle(randomCategorys);
		if (randomCategorys.size() > 0) {
			viewPager.setCurrentItem(randomCategorys.get(0), true);
		} else {
			// With all four lists empty the pager falls back to page 0.
			if (payAdvertisers4.size() == 0) {
				viewPager.setCurrentItem(0, true);
			} else {
				viewPager.setCurrentItem(3, true);
			}
		}
	}

	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs
	 * there and may touch views even though the fetch runs on a worker thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Hides the progress view once for any message code; nulling it keeps a later message
			// from hiding it again.
			if (progressDialog != null) {
				progressDialog.showProgress(false);
				progressDialog = null;
			}
			switch (msg.what) {
			case 1:
				// Filtering runs before the size check, so a result made only of apps already
				// installed shows the thanks screen instead of empty tabs.
				filterPackage();
				if (allPayAdvertisers.size() == 0) {
					moreThanks.setVisibility(View.VISIBLE);
					moreContent.setVisibility(View.GONE);
				} else {
					sortAds();
					dorneLioAdapter1.notifyDataSetChanged();
					dorneLioAdapter2.notifyDataSetChanged();
					dorneLioAdapter3.notifyDataSetChanged();
					dorneLioAdapter4.notifyDataSetChanged();
				}
				break;
			case 2:
				moreConnectionLost.setVisibility(View.VISIBLE);
				moreContent.setVisibility(View.GONE);
				break;
			// Falls into default, which only breaks.
			case 3:
				moreNoAds.setVisibility(View.VISIBLE);
				moreContent.setVisibility(View.GONE);
			default:
				break;
			}
		}
	};

	private Runnable getMoreAdvRunnable = new Runnable() {
		@Override
		public void run() {
			// Runs on the worker thread and fills allPayAdvertisers, which the handler reads
			// afterwards on the main thread.
			Command.getMoreAd(FETCH_MORE_ADV_SIZE, allPayAdvertisers, handler);
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DorneLio.register(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.more_activity);
		// Published after setContentView so code that fetches the instance finds the layout
		// already set.
		instance = this;
		
		moreContent = (RelativeLayout) findViewById(R.id.moreContent);
		moreConnectionLost = (RelativeLayout) findViewById(R.id.moreConnectionLost);
		moreNoAds = (RelativeLayout) findViewById(R.id.moreNoAds);
		moreThanks = (RelativeLayout) findViewById(R.id.moreThanks);
		// Without a network none of the pager, tab or list views are wired and no fetch starts, so
		// those fields stay null and only the connection-lost screen shows.
		if (Util.isNetworkReady(getApplicationContext())) {
	        SectionsPagerAdapter spa = new SectionsPagerAdapter(this);
			moreProcessProgressBar = (RelativeLayout) findViewById(R.id.moreProcessProgressBar);
			
			viewPager = (ViewPager) findViewById(R.id.pager);
			viewPager.setAdapter(spa);
			viewPager.setOnPageChangeListener(this);
			
			tabButton1 = (Button) findViewById(R.id.tabButton1);
			tabButton1.setOnClickListener(this);
			tabButton2 = (Button) findViewById(R.id.tabButton2);
			tabButton2.setOnClickListener(this);
			tabButton3 = (Button) findViewById(R.id.tabButton3);
			tabButton3.setOnClickListener(this);
			tabButton4 = (Button) findViewById(R.id.tabButton4);
			tabButton4.setOnClickListener(this);
			
			tabLine1 = (LinearLayout) findViewById(R.id.tabLine1);
			tabLine2 = (LinearLayout) findViewById(R.id.tabLine2);
			tabLine3 = (LinearLayout) findViewById(R.id.tabLine3);
			tabLine4 = (LinearLayout) findViewById(R.id.tabLine4);
			
			// The list views belong to the pager adapter, which is why the adapter is created
			// above before these getters.
			moreListView1 = spa.getListView1();
			moreListView2 = spa.getListView2();
			moreListView3 = spa.getListView3();
			moreListView4 = spa.getListView4();

			dorneLioAdapter1 = new DorneLioAdapter(this,payAdvertisers1);
			moreListView1.setAdapter(dorneLioAdapter1);
			moreListView1.setOnItemClickListener(this);

			dorneLioAdapter2 = new DorneLioAdapter(this,payAdvertisers2);
			moreListView2.setAdapter(dorneLioAdapter2);
			moreListView2.setOnItemClickListener(this);

			dorneLioAdapter3 = new DorneLioAdapter(this,payAdvertisers3);
			moreListView3.setAdapter(dorneLioAdapter3);
			moreListView3.setOnItemClickListener(this);

			dorneLioAdapter4 = new DorneLioAdapter(this,payAdvertisers4);
			moreListView4.setAdapter(dorneLioAdapter4);
			moreListView4.setOnItemClickListener(this);

			// 获取广告数据
			progressDialog = new ProgressDialog(this, moreProcessProgressBar, "Loading...");
			progressDialog.showProgress(true);
			// The progress view is shown before the thread starts, so the handler's hide step
			// always finds it.
			new Thread(getMoreAdvRunnable).start();
		} else {
			// 网络连接失败
			moreConnectionLost.setVisibility(View.VISIBLE);
			moreContent.setVisibility(View.GONE);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		// 如果已经展示了广告，则调用接口，进行统计
		if (shownPackanges.size() > 0) {
			// Adds one copy of this app's package name per shown package so both lists pair up by
			// index; three shown ads give three copies.
			for (int i = 0; i < shownPackanges.size(); i++) {
				thisPackages.add(getPackageName());
			}
			try {
				Command.shownAd(thisPackages, shownPackanges, AdType.MORE);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs even when shownAd threw, because both exceptions are caught, so the static
			// lists start empty for the next session.
			thisPackages.clear();
			shownPackanges.clear();
		}
		// 垃圾回收，释放图片
		for (PayAdvertiser payAdvertiser : allPayAdvertisers) {
			Icon.recycleIcon(payAdvertiser.getAppIcon());
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PayAdvertiser payAdvertiser = null;
		// The current page picks the list, and position indexes into that list; any page past 2
		// maps to the fourth list.
		if (viewPager.getCurrentItem() == 0) {
			payAdvertiser = payAdvertisers1.get(position);
		} else if (viewPager.getCurrentItem() == 1) {
			payAdvertiser = payAdvertisers2.get(position);
		} else if (viewPager.getCurrentItem() == 2) {
			payAdvertiser = payAdvertisers3.get(position);
		} else {
			payAdvertiser = payAdvertisers4.get(position);
		}
		if (payAdvertiser != null) {
			Util.clickAdvEvent(this, payAdvertiser.getAppUrl(), payAdvertiser.getPackageName(), fromPackages, toPackages, AdType.MORE);
		}
	}


	@Override
	public void onPageScrollStateChanged(int arg0) {
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}


	@Override
	public void onPageSelected(int position) {
		// Keeps the tab highlight in step with swipes; positions outside 0 to 3 change nothing.
		if (position == 0) {
			selectTab(0);
		} else if (position == 1) {
			selectTab(1);
		} else if (position == 2) {
			selectTab(2);
		} else if (position == 3){
			selectTab(3);
		}
	}
	
	private void selectTab(int selectItem) {
		// Index i pairs each underline with its button, so both arrays must keep the same tab
		// order.
		LinearLayout[] tabLines = new LinearLayout[]{tabLine1, tabLine2, tabLine3, tabLine4};
		Button[] tabButtons = new Button[]{tabButton1, tabButton2, tabButton3, tabButton4};
		for (int i = 0; i < tabButtons.length; i++) {
			if (i == selectItem) {
				tabLines[i].setVisibility(View.VISIBLE);
				// The selected tab gets its line shown and app_categray_color; the others use
				// INVISIBLE, which keeps their layout space so the tab row does not shift.
				tabButtons[i].setTextColor(getResources().getColor(R.color.app_categray_color));
			} else {
				tabLines[i].setVisibility(View.INVISIBLE);
				tabButtons[i].setTextColor(getResources().getColor(R.color.tab_name_color));
			}
		}
	}

	
	@Override
	public void onClick(View v) {
		// Moves the pager and highlights the tab at once; selectTab is also reached through
		// onPageSelected when the pager reports the new page.
		if (v == tabButton1) {
			viewPager.setCurrentItem(0, true);
			selectTab(0);
		} else if (v == tabButton2) {
			viewPager.setCurrentItem(1, true);
			selectTab(1);
		} else if (v == tabButton3) {
			viewPager.setCurrentItem(2, true);
			selectTab(2);
		} else if (v == tabButton4) {
			viewPager.setCurrentItem(3, true);
			selectTab(3);
		}
	}


	/**
	 *  过滤已安装的应用程序
	 */
	private void filterPackage() {
		// Removes through the iterator so the list can shrink while it is walked, then renames the
		// tabs from the apps that are left.
		List<String> installPackages = Util.getInstalledPackageNames(this);
		Iterator<PayAdvertiser> iterator = allPayAdvertisers.iterator();
		while(iterator.hasNext()){
			String packageName = iterator.next().getPackageName();
			if (installPackages.contains(packageName)) {
				iterator.remove();
			}
		}
		sortCategray();
	}
}
