/*
 * Builds the matching binding object from a layout resource id and an inflated root view, and
 * answers the reverse lookups. getDataBinder maps the id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * private constant from 1 to 24, requires the root view's exact tag string, and constructs the
 * matching BindingImpl. getLayoutId maps that tag string back to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup. The static
 * tables are filled once at class initialization and only read afterwards, so they must list the
 * same 24 layouts as the switch.
 */
package kr.co.dalvatix.webnovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.dalvatix.webnovel.databinding.ItemViewerEmptyBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextRecyclerViewBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ItemViewerWebViewBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionChapterTitleBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsIntroTitleBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEditBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionRoundTabTitleBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSearchTitleBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutSectionTabTitleBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarContentsHomeBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarMainBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSearchBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBindingImpl;
import kr.co.dalvatix.webnovel.databinding.LayoutWebviewBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewBadgeIconBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewItemBigCardBaseBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewItemCardBaseBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewItemHorizontalCardBaseBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewItemResizeBaseCoverBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewItemSmallCardBaseBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewItemToonListBindingImpl;
import kr.co.dalvatix.webnovel.databinding.ViewResizeBookInfoCoverBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not one of this module's layouts", so no real layout may use 0.
   */
  private static final int LAYOUT_ITEMVIEWEREMPTY = 1;

  private static final int LAYOUT_ITEMVIEWERTEXT = 2;

  private static final int LAYOUT_ITEMVIEWERTEXTRECYCLERVIEW = 3;

  private static final int LAYOUT_ITEMVIEWERWEBVIEW = 4;

  private static final int LAYOUT_LAYOUTSECTIONCHAPTERTITLE = 5;

  private static final int LAYOUT_LAYOUTSECTIONCOMPLETE = 6;

  private static final int LAYOUT_LAYOUTSECTIONCONTENTSINTROTITLE = 7;

  private static final int LAYOUT_LAYOUTSECTIONEDIT = 8;

  private static final int LAYOUT_LAYOUTSECTIONROUNDTABTITLE = 9;

  private static final int LAYOUT_LAYOUTSECTIONSEARCHTITLE = 10;

  private static final int LAYOUT_LAYOUTSECTIONTABTITLE = 11;

  private static final int LAYOUT_LAYOUTTOOLBARCONTENTSHOME = 12;

  private static final int LAYOUT_LAYOUTTOOLBARMAIN = 13;

  private static final int LAYOUT_LAYOUTTOOLBARSEARCH = 14;

  private static final int LAYOUT_LAYOUTTOOLBARSUB = 15;

  private static final int LAYOUT_LAYOUTWEBVIEW = 16;

  private static final int LAYOUT_VIEWBADGEICON = 17;

  private static final int LAYOUT_VIEWITEMBIGCARDBASE = 18;

  private static final int LAYOUT_VIEWITEMCARDBASE = 19;

  private static final int LAYOUT_VIEWITEMHORIZONTALCARDBASE = 20;

  private static final int LAYOUT_VIEWITEMRESIZEBASECOVER = 21;

  private static final int LAYOUT_VIEWITEMSMALLCARDBASE = 22;

  private static final int LAYOUT_VIEWITEMTOONLIST = 23;

  /**
   * The highest internal id, 24, equals the entry count of both lookup tables and the number of
   * cases in getDataBinder; a new layout would take 25 and needs an entry in every one of those
   * places.
   */
  private static final int LAYOUT_VIEWRESIZEBOOKINFOCOVER = 24;

  /**
   * Keys are R.layout resource ids and values are the small constants above, so the switch can use
   * compile-time case labels; the capacity of 24 matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each resource id is put exactly once; putting the same key twice would keep only the later
    // value. A layout left out of this block is never reached in the switch, and getDataBinder
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.item_viewer_empty, LAYOUT_ITEMVIEWEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.item_viewer_text, LAYOUT_ITEMVIEWERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.item_viewer_text_recycler_view, LAYOUT_ITEMVIEWERTEXTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.item_viewer_web_view, LAYOUT_ITEMVIEWERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_chapter_title, LAYOUT_LAYOUTSECTIONCHAPTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_complete, LAYOUT_LAYOUTSECTIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_contents_intro_title, LAYOUT_LAYOUTSECTIONCONTENTSINTROTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_edit, LAYOUT_LAYOUTSECTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_round_tab_title, LAYOUT_LAYOUTSECTIONROUNDTABTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_search_title, LAYOUT_LAYOUTSECTIONSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_section_tab_title, LAYOUT_LAYOUTSECTIONTABTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_toolbar_contents_home, LAYOUT_LAYOUTTOOLBARCONTENTSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_toolbar_main, LAYOUT_LAYOUTTOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_toolbar_search, LAYOUT_LAYOUTTOOLBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_toolbar_sub, LAYOUT_LAYOUTTOOLBARSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_badge_icon, LAYOUT_VIEWBADGEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_item_big_card_base, LAYOUT_VIEWITEMBIGCARDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_item_card_base, LAYOUT_VIEWITEMCARDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_item_horizontal_card_base, LAYOUT_VIEWITEMHORIZONTALCARDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_item_resize_base_cover, LAYOUT_VIEWITEMRESIZEBASECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_item_small_card_base, LAYOUT_VIEWITEMSMALLCARDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_item_toon_list, LAYOUT_VIEWITEMTOONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalvatix.webnovel.R.layout.view_resize_book_info_cover, LAYOUT_VIEWRESIZEBOOKINFOCOVER);
  }

  /**
   * Resolves a single-root layout. For example, R.layout.view_badge_icon looks up to 17, the
   * view's tag must equal "layout/view_badge_icon_0", and the result is a new
   * ViewBadgeIconBindingImpl. A known layout with a missing or wrong tag throws rather than
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not in the table yields 0, the default of SparseIntArray.get, which skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails before the switch, with one message shared by every known layout, so it
        // is reported differently from a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 24 has a case, and each case either returns or throws, so no case
      // falls through and none reaches the code after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMVIEWEREMPTY: {
          // Calling equals on the string literal means a tag that is not a String, or is a
          // different string, simply compares false and drops to the throw instead of failing with
          // a cast error.
          if ("layout/item_viewer_empty_0".equals(tag)) {
            return new ItemViewerEmptyBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch such as a wrong suffix can be
          // seen directly in the exception text.
          throw new IllegalArgumentException("The tag for item_viewer_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWERTEXT: {
          // The "_0" tag strings tested in these cases are the same keys stored in
          // InnerLayoutIdLookup; renaming one side without the other breaks either this check or
          // getLayoutId.
          if ("layout/item_viewer_text_0".equals(tag)) {
            return new ItemViewerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewer_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWERTEXTRECYCLERVIEW: {
          if ("layout/item_viewer_text_recycler_view_0".equals(tag)) {
            return new ItemViewerTextRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewer_text_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWERWEBVIEW: {
          if ("layout/item_viewer_web_view_0".equals(tag)) {
            return new ItemViewerWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewer_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONCHAPTERTITLE: {
          if ("layout/layout_section_chapter_title_0".equals(tag)) {
            return new LayoutSectionChapterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_chapter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONCOMPLETE: {
          if ("layout/layout_section_complete_0".equals(tag)) {
            return new LayoutSectionCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONCONTENTSINTROTITLE: {
          if ("layout/layout_section_contents_intro_title_0".equals(tag)) {
            return new LayoutSectionContentsIntroTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_contents_intro_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONEDIT: {
          if ("layout/layout_section_edit_0".equals(tag)) {
            return new LayoutSectionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONROUNDTABTITLE: {
          if ("layout/layout_section_round_tab_title_0".equals(tag)) {
            return new LayoutSectionRoundTabTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_round_tab_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONSEARCHTITLE: {
          if ("layout/layout_section_search_title_0".equals(tag)) {
            return new LayoutSectionSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECTIONTABTITLE: {
          if ("layout/layout_section_tab_title_0".equals(tag)) {
            return new LayoutSectionTabTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_tab_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARCONTENTSHOME: {
          if ("layout/layout_toolbar_contents_home_0".equals(tag)) {
            return new LayoutToolbarContentsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_contents_home is invalid. Received: " + tag);
        }
        // The toolbar and section cases follow the same pattern: one exact tag, one constructor,
        // otherwise IllegalArgumentException.
        case  LAYOUT_LAYOUTTOOLBARMAIN: {
          if ("layout/layout_toolbar_main_0".equals(tag)) {
            return new LayoutToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARSEARCH: {
          if ("layout/layout_toolbar_search_0".equals(tag)) {
            return new LayoutToolbarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARSUB: {
          if ("layout/layout_toolbar_sub_0".equals(tag)) {
            return new LayoutToolbarSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEICON: {
          if ("layout/view_badge_icon_0".equals(tag)) {
            return new ViewBadgeIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMBIGCARDBASE: {
          if ("layout/view_item_big_card_base_0".equals(tag)) {
            return new ViewItemBigCardBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_big_card_base is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCARDBASE: {
          if ("layout/view_item_card_base_0".equals(tag)) {
            return new ViewItemCardBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_card_base is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMHORIZONTALCARDBASE: {
          if ("layout/view_item_horizontal_card_base_0".equals(tag)) {
            return new ViewItemHorizontalCardBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_horizontal_card_base is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESIZEBASECOVER: {
          if ("layout/view_item_resize_base_cover_0".equals(tag)) {
            return new ViewItemResizeBaseCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_resize_base_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSMALLCARDBASE: {
          if ("layout/view_item_small_card_base_0".equals(tag)) {
            return new ViewItemSmallCardBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_small_card_base is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTOONLIST: {
          if ("layout/view_item_toon_list_0".equals(tag)) {
            return new ViewItemToonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_toon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESIZEBOOKINFOCOVER: {
          if ("layout/view_resize_book_info_cover_0".equals(tag)) {
            // The last case covers constant 24; like every case above, the component argument is
            // passed through unchanged to the constructor.
            return new ViewResizeBookInfoCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resize_book_info_cover is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is none of the 24 keys. Every
    // known id either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a known layout, only the
   * first view's tag is checked and a null tag throws, but every path that does not throw returns
   * null, so no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] is safe only because the length check above already rejected an empty
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/layout_webview_0" gives
   * R.layout.layout_webview, while null or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer and tested for null before unboxing, because returning a
    // missing entry directly as int would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it lacks, so only id 0 gives "_all" (matching BR._all)
    // and every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new instance of the base adapters mapper from the
   * data binding library; the initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class, so this table is built when InnerBrLookup is first used, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the root-view tag strings "layout/<name>_0" and values are R.layout ids. Its nested
   * class delays building the map until getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each string here must match the literal tested in the corresponding getDataBinder case
      // character for character, or that layout's tag and id lookups disagree.
      sKeys.put("layout/item_viewer_empty_0", kr.co.dalvatix.webnovel.R.layout.item_viewer_empty);
      sKeys.put("layout/item_viewer_text_0", kr.co.dalvatix.webnovel.R.layout.item_viewer_text);
      sKeys.put("layout/item_viewer_text_recycler_view_0", kr.co.dalvatix.webnovel.R.layout.item_viewer_text_recycler_view);
      sKeys.put("layout/item_viewer_web_view_0", kr.co.dalvatix.webnovel.R.layout.item_viewer_web_view);
      sKeys.put("layout/layout_section_chapter_title_0", kr.co.dalvatix.webnovel.R.layout.layout_section_chapter_title);
      sKeys.put("layout/layout_section_complete_0", kr.co.dalvatix.webnovel.R.layout.layout_section_complete);
      sKeys.put("layout/layout_section_contents_intro_title_0", kr.co.dalvatix.webnovel.R.layout.layout_section_contents_intro_title);
      sKeys.put("layout/layout_section_edit_0", kr.co.dalvatix.webnovel.R.layout.layout_section_edit);
      sKeys.put("layout/layout_section_round_tab_title_0", kr.co.dalvatix.webnovel.R.layout.layout_section_round_tab_title);
      sKeys.put("layout/layout_section_search_title_0", kr.co.dalvatix.webnovel.R.layout.layout_section_search_title);
      sKeys.put("layout/layout_section_tab_title_0", kr.co.dalvatix.webnovel.R.layout.layout_section_tab_title);
      sKeys.put("layout/layout_toolbar_contents_home_0", kr.co.dalvatix.webnovel.R.layout.layout_toolbar_contents_home);
      sKeys.put("layout/layout_toolbar_main_0", kr.co.dalvatix.webnovel.R.layout.layout_toolbar_main);
      sKeys.put("layout/layout_toolbar_search_0", kr.co.dalvatix.webnovel.R.layout.layout_toolbar_search);
      sKeys.put("layout/layout_toolbar_sub_0", kr.co.dalvatix.webnovel.R.layout.layout_toolbar_sub);
      sKeys.put("layout/layout_webview_0", kr.co.dalvatix.webnovel.R.layout.layout_webview);
      sKeys.put("layout/view_badge_icon_0", kr.co.dalvatix.webnovel.R.layout.view_badge_icon);
      sKeys.put("layout/view_item_big_card_base_0", kr.co.dalvatix.webnovel.R.layout.view_item_big_card_base);
      sKeys.put("layout/view_item_card_base_0", kr.co.dalvatix.webnovel.R.layout.view_item_card_base);
      sKeys.put("layout/view_item_horizontal_card_base_0", kr.co.dalvatix.webnovel.R.layout.view_item_horizontal_card_base);
      sKeys.put("layout/view_item_resize_base_cover_0", kr.co.dalvatix.webnovel.R.layout.view_item_resize_base_cover);
      sKeys.put("layout/view_item_small_card_base_0", kr.co.dalvatix.webnovel.R.layout.view_item_small_card_base);
      sKeys.put("layout/view_item_toon_list_0", kr.co.dalvatix.webnovel.R.layout.view_item_toon_list);
      // This is the 24th entry, matching the HashMap capacity declared above and the size of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_resize_book_info_cover_0", kr.co.dalvatix.webnovel.R.layout.view_resize_book_info_cover);
    }
  }
}
