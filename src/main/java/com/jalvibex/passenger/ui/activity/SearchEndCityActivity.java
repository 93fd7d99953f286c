/*
 * Shows the stations passed in through the "target_station" intent extra as a four-column grid
 * grouped by city, and narrows the grid as the user types. initEventAndData reads the start
 * extras, parses the station JSON into myStationsBeans, registers the text watcher and then
 * creates and attaches the adapter. Each text change either rebuilds the full grouping through
 * getEntity or filters through filterCity, and both paths start from myStationsBeans.
 * showSuccessData replaces the grid with presenter results but leaves myStationsBeans as it was,
 * so later typing filters the intent list again.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.braritix.msrlib.utils.GsonUtil;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.StationsBean;
import com.jalvibex.passenger.bean.node.ItemNode;
import com.jalvibex.passenger.bean.node.RootNode;
import com.jalvibex.passenger.contract.SearchCityActivityContract;
import com.jalvibex.passenger.presenter.activity.SearchCityActivityPresenter;
import com.jalvibex.passenger.ui.adapter.NodeEndCityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class SearchEndCityActivity
    extends BaseActivity<SearchCityActivityPresenter> implements SearchCityActivityContract.View {

  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_base_title)
  TextView tvBaseTitle;
  @BindView(R.id.tv_base_right_iv)
  ImageView tvBaseRightIv;
  @BindView(R.id.tv_base_right)
  TextView tvBaseRight;
  @BindView(R.id.tops)
  RelativeLayout tops;
  @BindView(R.id.tv_search)
  EditText tvSearch;
  @BindView(R.id.iv_clear_mob)
  ImageView ivClearMob;
  @BindView(R.id.tv_cacel)
  TextView tvCacel;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  /**
   * The start extras are public fields, so code holding this activity can read them; this class
   * only stores them.
   */
  public String start_adress_id;
  public String start_adress;
  public String start_code;
  /**
   * The full list parsed from the extra; every filter pass starts from this list, not from what
   * the grid currently shows.
   */
  List<StationsBean> myStationsBeans;
  private NodeEndCityAdapter nodeAdapter;

  @Override
  public void initEventAndData() {
    tvBaseTitle.setText("检索城市");
    Intent intent = getIntent();
    start_adress_id = intent.getStringExtra("start_adress_id");
    start_adress = intent.getStringExtra("start_adress");
    start_code = intent.getStringExtra("start_code");
    String target_station = intent.getStringExtra("target_station");
    // A missing or empty extra closes the screen and returns before the watcher and adapter are
    // set up.
    if (TextUtils.isEmpty(target_station)) {
      finish();
      return;
    }
    myStationsBeans = GsonUtil.GsonToList2(target_station, StationsBean[].class);
    tvSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only text count as empty, so typing "  " hides the clear icon
        // and restores the full list.
        String trim = s.toString().trim();
        if (TextUtils.isEmpty(trim)) {
          ivClearMob.setVisibility(View.GONE);
        } else {
          ivClearMob.setVisibility(View.VISIBLE);
        }
        // When the text is empty but the list is null or empty, filterCity runs with an empty
        // string; with an empty list it finds no match and clears the grid.
        if (TextUtils.isEmpty(trim) && myStationsBeans != null && myStationsBeans.size() > 0) {
          List<BaseNode> entity = getEntity(myStationsBeans);
          nodeAdapter.setList(entity);
          nodeAdapter.notifyDataSetChanged();
        } else {
          filterCity(s);
        }
      }
    });
    // Four cells per row. Leaf stations and city headers share this grid.
    mRecyclerView.setLayoutManager(new GridLayoutManager(SearchEndCityActivity.this,4));
    nodeAdapter = new NodeEndCityAdapter(SearchEndCityActivity.this);
    // The initial grid is filled before the adapter is attached, so the first layout already has
    // the data.
    if (myStationsBeans != null&&myStationsBeans.size()>0) {
      List<BaseNode> entity = getEntity(myStationsBeans);
      nodeAdapter.setList(entity);
    }
    mRecyclerView.setAdapter(nodeAdapter);
    // The empty view is chosen only here, against whatever the adapter holds right after setup.
    List<BaseNode> data = nodeAdapter.getData();
    if (data==null||data.size()<=0){
      AdapterUtils.showEmptyView(nodeAdapter,this,mRecyclerView,"暂无站点数据");
    }
  }

  /**
   * Keeps stations whose name or city contains the trimmed text, case-sensitively. With no match
   * the grid is emptied.
   */
  private void filterCity(Editable s) {
    List<StationsBean> collect = myStationsBeans.stream().filter(stationsBean -> stationsBean.getName().contains(s.toString().trim()) || stationsBean.getCity().contains(s.toString().trim())).collect(Collectors.toList());
    if (collect.size() > 0) {
      List<BaseNode> entity = getEntity(collect);
      nodeAdapter.setList(entity);
      nodeAdapter.notifyDataSetChanged();
    } else {
      nodeAdapter.setList(null);
      nodeAdapter.notifyDataSetChanged();
    }
  }

  // Groups stations by city: a city with a single station becomes a leaf, otherwise a root with child items.
  private List<BaseNode> getEntity(List<StationsBean> stationsBeans) {
    List<BaseNode> nodeList = new ArrayList<>();
    // Collectors.groupingBy builds a HashMap, so city order follows hash order rather than input
    // order. Stations inside one city keep their input order. For example, [A in X, B in Y, C in
    // X] gives a root X with children A and C, and a leaf B.
    Map<String, List<StationsBean>> stationsBeanMap = stationsBeans.stream().collect(Collectors.groupingBy(StationsBean::getCity));
    Set<Map.Entry<String, List<StationsBean>>> entries = stationsBeanMap.entrySet();
    Iterator<Map.Entry<String, List<StationsBean>>> iterator = entries.iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, List<StationsBean>> next = iterator.next();
      String key = next.getKey();
      List<StationsBean> value = next.getValue();
      RootNode baseNodeItem = null;
      // groupingBy never produces an empty group, so this branch means exactly one station. It
      // becomes a node titled with the station name, carrying the bean and no children.
      if (value.size() <= 1) {
        baseNodeItem = new RootNode(null, value.get(0).getName(), value.get(0));
      } else {
        List<BaseNode> childNodeList = new ArrayList<>();
        for (StationsBean mstationsBean : value) {
          ItemNode infoNode = new ItemNode(mstationsBean.getName(), mstationsBean);
          childNodeList.add(infoNode);
        }
        // A multi-station city gets a node titled with the city key and no bean of its own; its
        // stations sit in the child items.
        baseNodeItem = new RootNode(childNodeList, key, null);
      }
      // Every node starts collapsed, so a city's stations are hidden until it is expanded.
      baseNodeItem.setExpanded(false);
      nodeList.add(baseNodeItem);
    }
    return nodeList;
  }

  @Override
  public int getLayout() {
    return R.layout.activity_searchcity;
  }

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  public void showSuccessData(List<StationsBean> list, long total) {
    // This replaces the grid only; myStationsBeans is not updated, so the next keystroke filters
    // the intent list again.
    List<BaseNode> entity = getEntity(list);
    nodeAdapter.setList(entity);
    nodeAdapter.notifyDataSetChanged();
  }

  @Override
  public void showErrorData(String err) {

  }

  @OnClick(
      {
          R.id.ll_back,
          R.id.iv_clear_mob,
          R.id.tv_cacel,
      })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.iv_clear_mob:
        tvSearch.setText("");
        break;
      case R.id.tv_cacel:
        finish();
        break;
    }
  }
}
