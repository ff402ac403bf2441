/*
 * Registers the two routes of the "wa" group into the map passed to loadInto, with "/wa/main2"
 * opening WAMainActivity2 as an activity and "/wa/main3" resolving to WAHomeArticleFragment as a
 * fragment.
 */
package com.alibaba.android.arouter.routes;

import a.yumi.module.wandroid.WAMainActivity2;
import a.yumi.module.wandroid.ui.home.article.WAHomeArticleFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$wa implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path is both the map key and the route's own path, and "wa" matches the group name.
    atlas.put("/wa/main2", RouteMeta.build(RouteType.ACTIVITY, WAMainActivity2.class, "/wa/main2", "wa", null, -1, -2147483648));
    atlas.put("/wa/main3", RouteMeta.build(RouteType.FRAGMENT, WAHomeArticleFragment.class, "/wa/main3", "wa", null, -1, -2147483648));
  }
}
