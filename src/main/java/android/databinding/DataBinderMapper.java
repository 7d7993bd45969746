/*
 * Connects layout resource ids and root-view tags to the generated binding classes for the
 * data-binding library. getLayoutId turns a root tag such as "layout/activity_reg_0" into its
 * layout id. The single-view getDataBinder turns that id into a binding by calling the matching
 * class's static bind, which checks the tag again. Unknown ids and tags give null or 0 rather than
 * an exception. convertBrIdToString turns a variable id back into its name through a table that
 * holds only "_all".
 */
package android.databinding;

import android.view.View;

import com.caldadex.zhaomi.databinding.ActivityCellularPhoneReplenishingBinding;
import com.caldadex.zhaomi.databinding.ActivityLoginBinding;
import com.caldadex.zhaomi.databinding.ActivityMainBinding;
import com.caldadex.zhaomi.databinding.ActivityRegBinding;
import com.caldadex.zhaomi.databinding.FragmentBigRiceBinding;
import com.caldadex.zhaomi.databinding.FragmentChatBinding;
import com.caldadex.zhaomi.databinding.FragmentLeaderBoardBinding;
import com.caldadex.zhaomi.databinding.FragmentMoneyRiceBinding;
import com.caldadex.zhaomi.databinding.FragmentPayThePhoneBinding;
import com.caldadex.zhaomi.databinding.FragmentRiceBagBinding;
import com.caldadex.zhaomi.databinding.FragmentRiceBagLoginBinding;
import com.caldadex.zhaomi.databinding.FragmentRiceBagNoLoginBinding;
import com.caldadex.zhaomi.databinding.FragmentRiceFlowerBinding;
import com.caldadex.zhaomi.databinding.FragmentRiceSpecialBinding;
import com.caldadex.zhaomi.databinding.FragmentRiceTraderBinding;
import com.caldadex.zhaomi.databinding.FtagmentIntoTheStroreHaveFragment1Binding;
import com.caldadex.zhaomi.databinding.FtagmentIntoTheStroreHaveFragmentBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the view to that layout's bind(view, component), which throws a
   * RuntimeException if the view's tag is not that layout's "layout/<name>_0" string. So a
   * matching id with a wrong view fails there, not here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.caldadex.zhaomi.R.layout.activity_cellular_phone_replenishing:
                    return ActivityCellularPhoneReplenishingBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.activity_reg:
                    return ActivityRegBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_big_rice:
                    return FragmentBigRiceBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_chat:
                    return FragmentChatBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_leader_board:
                    return FragmentLeaderBoardBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_money_rice:
                    return FragmentMoneyRiceBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_pay_the_phone:
                    return FragmentPayThePhoneBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_rice_bag:
                    return FragmentRiceBagBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_rice_bag_login:
                    return FragmentRiceBagLoginBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_rice_bag_no_login:
                    return FragmentRiceBagNoLoginBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_rice_flower:
                    return FragmentRiceFlowerBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_rice_special:
                    return FragmentRiceSpecialBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.fragment_rice_trader:
                    return FragmentRiceTraderBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.ftagment_into_the_strore_have_fragment:
                    return FtagmentIntoTheStroreHaveFragmentBinding.bind(view, bindingComponent);
                case com.caldadex.zhaomi.R.layout.ftagment_into_the_strore_have_fragment1:
                    return FtagmentIntoTheStroreHaveFragment1Binding.bind(view, bindingComponent);
    }
    // Any layout id not listed falls through to null, which tells the caller the layout has no
    // generated binding.
    return null;
  }
  /**
   * This overload takes several root views but ignores them and the layout id, and always returns
   * null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Returns the layout id for a root tag, or 0 for a null or unrecognised tag. For example,
   * "layout/activity_reg_0" lands in the case whose equals check names that string and yields
   * R.layout.activity_reg.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash picks at most one case without comparing against every tag. The equals
    // inside each case is still needed because different strings can share a hash code. A hash hit
    // with different text breaks out and ends at return 0.
    final int code = tag.hashCode();
    switch(code) {
        case -1908758083: {
            if(tag.equals("layout/fragment_rice_bag_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_rice_bag;
            }
            break;
        }
        case -1644164198: {
            if(tag.equals("layout/activity_reg_0")) {
                return com.caldadex.zhaomi.R.layout.activity_reg;
            }
            break;
        }
        case -1358016345: {
            if(tag.equals("layout/fragment_rice_bag_login_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_rice_bag_login;
            }
            break;
        }
        case -1265947405: {
            if(tag.equals("layout/fragment_chat_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_chat;
            }
            break;
        }
        case -1118245521: {
            if(tag.equals("layout/fragment_rice_bag_no_login_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_rice_bag_no_login;
            }
            break;
        }
        case -935697362: {
            if(tag.equals("layout/fragment_rice_special_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_rice_special;
            }
            break;
        }
        case -879750381: {
            if(tag.equals("layout/fragment_money_rice_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_money_rice;
            }
            break;
        }
        case -862813869: {
            if(tag.equals("layout/fragment_big_rice_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_big_rice;
            }
            break;
        }
        case -862427736: {
            if(tag.equals("layout/activity_cellular_phone_replenishing_0")) {
                return com.caldadex.zhaomi.R.layout.activity_cellular_phone_replenishing;
            }
            break;
        }
        case -745396789: {
            if(tag.equals("layout/fragment_leader_board_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_leader_board;
            }
            break;
        }
        case -653976476: {
            if(tag.equals("layout/ftagment_into_the_strore_have_fragment1_0")) {
                return com.caldadex.zhaomi.R.layout.ftagment_into_the_strore_have_fragment1;
            }
            break;
        }
        case -237232145: {
            if(tag.equals("layout/activity_login_0")) {
                return com.caldadex.zhaomi.R.layout.activity_login;
            }
            break;
        }
        case 423753077: {
            if(tag.equals("layout/activity_main_0")) {
                return com.caldadex.zhaomi.R.layout.activity_main;
            }
            break;
        }
        case 602990907: {
            if(tag.equals("layout/fragment_rice_trader_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_rice_trader;
            }
            break;
        }
        case 948736687: {
            if(tag.equals("layout/ftagment_into_the_strore_have_fragment_0")) {
                return com.caldadex.zhaomi.R.layout.ftagment_into_the_strore_have_fragment;
            }
            break;
        }
        case 1361750216: {
            if(tag.equals("layout/fragment_rice_flower_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_rice_flower;
            }
            break;
        }
        case 1705714192: {
            if(tag.equals("layout/fragment_pay_the_phone_0")) {
                return com.caldadex.zhaomi.R.layout.fragment_pay_the_phone;
            }
            break;
        }
    }
    // 0 is the "no match" answer for a non-null tag that no case accepted.
    return 0;
  }
  /**
   * The id is used directly as an index into sKeys. The bounds check returns null instead of
   * throwing. With the single entry, 0 gives "_all" (the same value as BR._all), while -1 or 1
   * gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested holder whose sKeys table is built the first time convertBrIdToString touches it. Each
   * index equals the variable id that names it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
        "_all"};
  }
}
