/*
 * Lets the user search stations shown in a four-column grid grouped by city. Stations come either
 * from the cached JSON under "stationsBeanList" or, when that is empty, from a presenter request
 * answered in showSuccessData. myStationsBeans is the state shared by both paths and by the
 * filter, and filtering does nothing while it is null. showSuccessData writes to nodeAdapter,
 * which initEventAndData creates after issuing the request.
 */
package com.jalvibex.passenger.ui.activity;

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
import com.jalvibex.passenger.ui.adapter.NodeStartCityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.CacheUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class SearchStartCityActivity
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
   * Stays null until the cache is parsed or showSuccessData runs.
   */
  List<StationsBean> myStationsBeans;
  private NodeStartCityAdapter nodeAdapter;

  @Override
  public void initEventAndData() {
    tvBaseTitle.setText("检索城市");
    // The "" default makes an absent key take the same request path as an empty cached value.
    String stationsBeanList = CacheUtil.getStringData("stationsBeanList", "");
    // With an empty cache, stations are requested with no parameters and arrive in
    // showSuccessData, which stores them in myStationsBeans.
    if (TextUtils.isEmpty(stationsBeanList)) {
      HashMap<String, String> map = new HashMap<>();
      mPresenter.getStations(map);
    } else {
      // With cached data no request is made, and the grid is filled from this list further down.
      myStationsBeans = GsonUtil.GsonToList2(stationsBeanList, StationsBean[].class);
    }
    tvSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only text count as empty: "  " hides the clear icon and, once
        // stations are loaded, shows all of them.
        String trim = s.toString().trim();
        if (TextUtils.isEmpty(trim)) {
          ivClearMob.setVisibility(View.GONE);
        } else {
          ivClearMob.setVisibility(View.VISIBLE);
        }
        // Empty text with loaded stations restores the full list. Otherwise filterCity runs, which
        // does nothing before stations are loaded.
        if (TextUtils.isEmpty(trim) && myStationsBeans != null && myStationsBeans.size() > 0) {
          List<BaseNode> entity = getEntity(myStationsBeans);
          nodeAdapter.setList(entity);
          nodeAdapter.notifyDataSetChanged();
        } else {
          filterCity(s);
        }
      }
    });
    // Four cells per row, shared by leaf stations and city headers.
    mRecyclerView.setLayoutManager(new GridLayoutManager(SearchStartCityActivity.this,4));
    nodeAdapter = new NodeStartCityAdapter(SearchStartCityActivity.this);
    // On the cache path the grid is filled here; on the request path it stays as created until
    // showSuccessData replaces it.
    if (myStationsBeans != null&&myStationsBeans.size()>0) {
      List<BaseNode> entity = getEntity(myStationsBeans);
      nodeAdapter.setList(entity);
    }
    mRecyclerView.setAdapter(nodeAdapter);
    // The empty view depends only on what the adapter holds at this point; a later showSuccessData
    // replaces the list.
    List<BaseNode> data = nodeAdapter.getData();
    if (data==null||data.size()<=0){
      AdapterUtils.showEmptyView(nodeAdapter,this,mRecyclerView,"暂无站点数据");
    }
  }

  private void filterCity(Editable s) {
    // Before stations are loaded this list is null, so typing leaves the shown
    // results untouched.
    if (myStationsBeans == null){
      return;
    }
    // Keeps stations whose name or city contains the trimmed text, case-sensitively.
    List<StationsBean> collect = myStationsBeans.stream().filter(stationsBean -> stationsBean.getName().contains(s.toString().trim()) || stationsBean.getCity().contains(s.toString().trim())).collect(Collectors.toList());
    // An empty match list sets the adapter's list to null, leaving no nodes to show.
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
    // Collectors.groupingBy uses a HashMap, so cities appear in hash order, while stations inside
    // a city keep their input order. For example, [A in X, B in Y, C in X] yields a root X with
    // children A and C, and a leaf B.
    Map<String, List<StationsBean>> stationsBeanMap = stationsBeans.stream().collect(Collectors.groupingBy(StationsBean::getCity));
    Set<Map.Entry<String, List<StationsBean>>> entries = stationsBeanMap.entrySet();
    Iterator<Map.Entry<String, List<StationsBean>>> iterator = entries.iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, List<StationsBean>> next = iterator.next();
      String key = next.getKey();
      List<StationsBean> value = next.getValue();
      RootNode baseNodeItem = null;
      // A group from groupingBy is never empty, so this is exactly one station: a node titled with
      // its name, carrying the bean and no children.
      if (value.size() <= 1) {
        baseNodeItem = new RootNode(null, value.get(0).getName(), value.get(0));
      } else {
        List<BaseNode> childNodeList = new ArrayList<>();
        for (StationsBean mstationsBean : value) {
          ItemNode infoNode = new ItemNode(mstationsBean.getName(), mstationsBean);
          childNodeList.add(infoNode);
        }
        // A multi-station city becomes a node titled with the city key and no bean; its stations
        // are the child items.
        baseNodeItem = new RootNode(childNodeList, key, null);
      }
      // Nodes start collapsed, so child stations stay hidden until the city is expanded.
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

  /**
   * Replaces the grid and stores the stations in myStationsBeans, so these results are what the
   * search filters.
   */
  @Override
  public void showSuccessData(List<StationsBean> list, long total) {
    myStationsBeans = list;
    // An empty result list gives no nodes and an empty grid.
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
