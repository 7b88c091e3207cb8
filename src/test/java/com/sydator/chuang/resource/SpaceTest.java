/*
 * Drives the space page against the backend. First it registers users of two types in two cities,
 * plus projects and one resource, through the app's own Retrofit services. It then hosts
 * M2_SpaceFragment in a plain activity and walks the ViewPager's pages. Each page is checked by
 * reading the texts of the child fragment of that class, so a check only passes once that page has
 * loaded and filtered its list. The city comes from the picker answered by pickCity and is handed
 * to the fragment by setLocation.
 */
package com.sydator.chuang.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.ui.fragment.M2_SpaceFragment;
import com.sydator.chuang.ui.fragment.M2_Space_CoopFragment;
import com.sydator.chuang.ui.fragment.M2_Space_FounderFragment;
import com.sydator.chuang.ui.fragment.M2_Space_TechFragment;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Cooperation projects, founders and tech experts by city (M2_SpaceFragment and its tabs). */
public class SpaceTest extends ResourceTestCase {

    /** A user of the phone with this name and city; type 0 = tech expert, 1 = founder (the backend's user type). */
    static String person(String phone, String name, String city, int type) {
        // loginAs returns the user id. The access token it leaves in SPUtils is read back so the
        // profile request is made as that user.
        String id = loginAs(phone);
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "");
        // The JSON is built by concatenation, so name and city go in unescaped and must not hold
        // quotes or backslashes. toBlocking().first() waits for the answer, so the user exists
        // before the next step.
        RetrofitHelper.getInstance().createReq(UserInfoService.class).createUserInfo(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"accessToken\":\"" + token + "\",\"userName\":\""
                        + name + "\",\"cityName\":\"" + city + "\",\"userType\":" + type + "}")).toBlocking().first();
        return id;
    }

    /** What the tab (page fragment of this class) shows. */
    static List<String> tab(M2_SpaceFragment space, Class<?> page) {
        // Only a fragment of the given class that has a view counts; one the pager has not yet
        // built is passed over.
        for (Fragment f : space.getChildFragmentManager().getFragments())
            if (page.isInstance(f) && f.getView() != null) return texts(f.getView());
        // An empty list, rather than an error, lets await keep polling until the page shows up.
        return Collections.emptyList();
    }

    @Test
    public void cooperationFoundersAndTechByCity() {
        // Two tech experts (type 0) in the located city, one in another city, and two founders
        // (type 1) in the located city. The expert elsewhere is what the tech page must leave out.
        String tech = person("13900000120", "丽水程序员甲", "丽水", 0);
        person("13900000121", "丽水设计师乙", "丽水", 0);
        person("13900000122", "温州工程师丙", "温州", 0);
        String founder = person("13900000123", "丽水创业者丁", "丽水", 1);
        person("13900000124", "丽水创业者戊", "丽水", 1);
        // The last argument is the flag the cooperation page filters on: the two "1" projects must
        // show and the "0" one must not.
        ProjectTest.project(founder, "瓯江民宿合作", "成熟", null, "1");
        ProjectTest.project(tech, "古堰画乡研学", "创意", null, "1");
        ProjectTest.project(tech, "尚未合作的项目", "创意", null, "0");
        // The id is kept so the tap on the first resource row can be matched against the id extra
        // of the started screen.
        int handmade = ResourceTest.resource(founder, "丽水非遗手作课", "99").getId();
        // This location is what the city picker offers as its first item, which pickCity selects.
        locateAt("浙江省", "丽水市", "莲都区");

        M2_SpaceFragment space = new M2_SpaceFragment();
        FragmentActivity main = host(space);
        // As the steps below use it, item 0 is resources, 1 tech, 2 founders and 3 cooperation.
        ViewPager pager = main.findViewById(R.id.view_pager);
        // 资源支持: the newest resources under their names, a row opens the resource's page
        await("resources", () -> !space.getChildFragmentManager().getFragments().isEmpty()
                && texts(space.getChildFragmentManager().getFragments().get(0).getView()).contains("丽水非遗手作课"));
        ((RecyclerView) space.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView))
                .getChildAt(0).performClick();
        assertEquals(handmade, nextStarted(main).getIntExtra("id", 0));
        // The location button is only tapped once the founders page is on screen, hence the wait
        // for isShown.
        pager.setCurrentItem(2);
        await("city button", () -> main.findViewById(R.id.iv_location).isShown());
        main.findViewById(R.id.iv_location).performClick();
        Intent picked = pickCity(main);
        // pickCity copies the request code into the returned intent, so this checks that the
        // button started the picker with 313.
        assertEquals(313, picked.getIntExtra("requestCode", 0));
        // MainActivity's onActivityResult (request 313) hands the city on
        space.setLocation(picked.getStringExtra("city"));
        await("founders", () -> tab(space, M2_Space_FounderFragment.class).containsAll(Arrays.asList("丽水创业者丁", "丽水创业者戊"))
                && !tab(space, M2_Space_FounderFragment.class).contains("丽水程序员甲"));
        // After each page change, setLocation is called again with the city, so the page now shown
        // is given it without reopening the picker.
        pager.setCurrentItem(3);
        space.setLocation("丽水");
        await("cooperation", () -> tab(space, M2_Space_CoopFragment.class).containsAll(Arrays.asList("瓯江民宿合作", "古堰画乡研学"))
                && !tab(space, M2_Space_CoopFragment.class).contains("尚未合作的项目"));
        pager.setCurrentItem(1);
        space.setLocation("丽水");
        // The expert in the other city must be absent, which shows the list is filtered by city
        // and not only by user type.
        await("tech", () -> tab(space, M2_Space_TechFragment.class).containsAll(Arrays.asList("丽水程序员甲", "丽水设计师乙"))
                && !tab(space, M2_Space_TechFragment.class).contains("温州工程师丙"));
    }
}
