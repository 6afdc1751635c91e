/*
 * Shows a searchable list of cities from a local SQL database. The list has a letter side index
 * and a header holding the located city, recently chosen cities and hot cities, and the activity
 * returns the chosen city. onCreate sets the layout and calls initViews, which reads a ThemeConfig
 * from the Intent, styles the views, registers with EventBus, loads cities and index letters,
 * builds the header once and wires the adapters. Every selection path ends in selectCity, which
 * stamps the choice in a history table, posts the Record on EventBus, sets it as the result and
 * finishes. Location results arrive later as Token events and refresh the header through
 * updateLocation.
 */
package com.tz.gg.zz.citypicker.ui;

import base.strings.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.city.picker.module.core.adapter.CityListAdapter;
import lib.city.picker.module.core.adapter.CitySearchAdapter;
import app.db.query.RecordRepository;
import lib.city.picker.module.core.model.EmptyEvent;
import app.db.model.Record;
import app.db.model.ThemeConfig;
import app.db.model.Token;
import lib.city.picker.module.core.util.DensityUtils;
import lib.city.picker.module.core.util.DisplayUtils;
import lib.city.picker.module.core.util.DrawableUtils;
import lib.city.picker.module.core.widget.refresh.CityRecyclerAdapter;
import app.db.callback.Key;
import lib.sql.db.SqlDatabase;
import lib.text.builder.impl.BuilderStringDecoder;
import app.util.codec.Base64DecryptKt;

import net.rmkandroidrza.dwuctsalgebra.R;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择界面
 */

public class CityPickerActivity extends AppCompatActivity implements View.OnClickListener,
        Key, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener,
        TextWatcher {
    // 控件引用
    public View rootView;
    public ImageButton backButton;
    public ImageButton clearButton;

    public RefreshRecyclerView recyclerView;

    public WaveSideBar sideBar;
    public AutoCompleteTextView searchInput;

    public View headerView;
    public TextView locationText;
    public FrameLayout locationContainer;
    public TextView locationActionText;

    public TextView hotTitle;

    public GridLayout hotGrid;
    public TextView historyTitle;
    public GridLayout historyGrid;

    // 定位相关配置
    public boolean locationVisible;
    /**
     * Current located city, written only by updateLocation; null means none is known, and then the
     * header location row has no click listener.
     */
    public Record selectedCity;
    /**
     * All cities in query order; an index here plus the adapter's header count gives the list
     * position to scroll to.
     */
    public List<Record> allCities;
    /**
     * Side bar items: one extra leading entry followed by the letters read from the database.
     */
    public List<String> indexLetters;
    /**
     * Lazy cache from a letter to its first index in allCities, filled by onSelectIndexItem; it
     * starts empty.
     */
    public HashMap<String, Integer> letterPositions;

    public List<Record> historyCities;

    public List<Record> hotCities;
    /**
     * City codes from config.tags that pick the hot cities; null or empty falls back to a default
     * hot-city query.
     */
    public String[] selectedCodes;

    /**
     * Taken from config.titleSize, then clamped to at most 12 in initViews and used as the history
     * query limit.
     */
    public int hotCityCount;



    public CityListAdapter cityListAdapter;
    public CitySearchAdapter citySearchAdapter;

    public RecordRepository cityDatabase;
    // 城市按钮宽度
    public int itemWidth;

    public ThemeConfig config;


    // 初始化界面与数据
    public void initViews() {
        // A missing extra falls back to a default config built from the application context.
        config = getIntent().getParcelableExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 37));
        if (config == null) {
            config = new ThemeConfig(getApplicationContext());
        }
        // Set on both paths so the DrawableUtils calls below always get a context.
        config.context = getApplicationContext();
        locationVisible = config.enabled;
        selectedCity = null;

        selectedCodes = config.tags;
        hotCityCount = config.titleSize;

        // These lookups need the layout that onCreate sets before calling initViews.
        rootView = findViewById(R.id.ts8);
        backButton = (ImageButton) findViewById(R.id.vg5);
        clearButton = (ImageButton) findViewById(R.id.tuy);
        recyclerView = (RefreshRecyclerView) findViewById(R.id.kb);
        sideBar = (WaveSideBar) findViewById(R.id.tqb);
        searchInput = (AutoCompleteTextView) findViewById(R.id.lc0);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);

        rootView.setBackgroundDrawable(DrawableUtils.loadDrawable(config.context, config.primaryColor));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.textSize);
        searchInput.setTextColor(config.textColor);
        searchInput.setBackgroundDrawable(DrawableUtils.loadDrawable(config.context, config.iconRes));
        backButton.setImageDrawable(DrawableUtils.loadDrawable(config.context, config.logoRes));
        sideBar.setTextColor(config.accentColor);
        sideBar.setTextSize(config.textSizePx);

        // With config.visible, the window draws under a translucent status bar, so the root view
        // is pushed down by the bar height.
        if (config.visible) {
            // 适配沉浸式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 计算状态栏高度
            Context context = getApplicationContext();
            int statusBarHeight = DisplayUtils.statusBarHeight;
            // The height is cached in the static DisplayUtils.statusBarHeight; zero or less means
            // it has not been resolved yet, so it is looked up once by reflection.
            if (statusBarHeight <= 0) {
                try {
                    // Loads a class by a decoded name and instantiates it, then reads a public
                    // field whose value, parsed as an int, is used as a dimension resource id. Any
                    // failure is printed and the height stays at its old value.
                    Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, 9));
                    Object obj = c.newInstance();
                    Field field = c.getField(Base64DecryptKt.decryptBase64(new byte[]{}, 74));
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(x);
                    DisplayUtils.statusBarHeight = statusBarHeight;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Height is the base dimension plus the bar height, e.g. a 48dp base at density 3
            // (144px) plus a 63px bar gives 207px. The same bar height is added to the top
            // padding.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.u1c) + statusBarHeight);
            rootView.setPadding(0, rootView.getPaddingTop() + statusBarHeight, 0, 0);
            rootView.setLayoutParams(lp);
        }

        // Registration happens before any location event can be handled by whenLocationSucc;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // 数据缓存
        cityDatabase = new RecordRepository(getApplicationContext(), config.title);
        // 缓存所有城市
        Cursor cursor = cityDatabase.getDatabase().query(StringDecoder.decode(new byte[]{}, 51));
        // readRecords turns the cursor's rows into Records, and each cursor is closed right after
        // it is read.
        allCities = cityDatabase.readRecords(cursor);
        cursor.close();
        // 缓存城市对应的首字母
        Cursor cursor2 = cityDatabase.getDatabase().query(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
        // Capacity is the row count plus one for the leading entry added next.
        ArrayList<String> letters = new ArrayList<>(cursor2.getCount() + 1);
        letters.add(Base64DecryptKt.decryptBase64(new byte[]{}, 234));
        while (cursor2.moveToNext()) {
            String letter = cursor2.getString(cursor2.getColumnIndex(StringDecoder.decode(new byte[]{}, 174)));
            letters.add(letter);
        }
        cursor2.close();
        this.indexLetters = letters;

        // 设置城市列表
        cityListAdapter = new CityListAdapter(getApplicationContext(), config.accentColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(cityListAdapter);
        // The header views and the history and hot grids are built only while headerView is still
        // null.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.co2, recyclerView.getRecyclerView(), false);
            locationText = (TextView) headerView.findViewById(R.id.k8b);
            locationContainer = (FrameLayout) headerView.findViewById(R.id.uny);
            locationActionText = (TextView) headerView.findViewById(R.id.u7_);
            historyTitle = (TextView) headerView.findViewById(R.id.mad);
            historyGrid = (GridLayout) headerView.findViewById(R.id.o8x);
            hotTitle = (TextView) headerView.findViewById(R.id.zwo);
            hotGrid = (GridLayout) headerView.findViewById(R.id.vuq);

            Context context = getApplicationContext();
            int screenWidth = DisplayUtils.screenWidth;
            if (screenWidth <= 0) {
                WindowManager wm = (WindowManager) context.getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 192));
                screenWidth = wm.getDefaultDisplay().getWidth();
                DisplayUtils.screenWidth = screenWidth;
            }
            // Splits the grid's inner width evenly by column count and subtracts 10dp for the
            // margin. E.g. a 1080px screen, no padding, 3 columns and 10dp = 30px gives 1080/3 -
            // 30 = 330px.
            int itemWidth = (screenWidth - historyGrid.getPaddingRight() - historyGrid.getPaddingLeft()) / historyGrid.getColumnCount() - DensityUtils.dpToPx(this, 10f);
            this.itemWidth = itemWidth;

            // 定位城市初始化
            updateLocation(selectedCity);

            // 历史城市初始化
            int max = hotCityCount > 12 ? 12 : hotCityCount;
            hotCityCount = max;
            Cursor cursor3 = cityDatabase.getDatabase().query(Base64DecryptKt.decryptBase64(new byte[]{}, 220), BuilderStringDecoder.buildPlaceholders(max, ""));
            historyCities = cityDatabase.readRecords(cursor3);
            cursor3.close();
            // An empty history hides both its title and its grid.
            if (historyCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGrid.setVisibility(View.VISIBLE);
                GridLayout gridLayout = this.historyGrid;
                gridLayout.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    Record city = historyCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.id);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    // Every city button shares this id, so onClick routes them to one branch and
                    // reads the Record back from the tag.
                    button.setId(R.id.j7x);
                    gridLayout.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGrid.setVisibility(View.GONE);
            }

            // 设置默认热门城市
            if (selectedCodes == null || selectedCodes.length == 0) {
                Cursor cursor1 = cityDatabase.getDatabase().query(Base64DecryptKt.decryptBase64(new byte[]{}, 241), "12");
                hotCities = cityDatabase.readRecords(cursor1);
                cursor1.close();
            } else {
                // 根据配置的城市编码查询数据
                String[] tags = selectedCodes;
                // At most 12 codes are used. One fragment is appended per code and the first
                // character of the joined fragments is dropped. copyOf trims the codes to the same
                // count, so there is one bind argument per fragment.
                int count = tags.length > 12 ? 12 : tags.length;
                StringBuffer placeholder = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    placeholder.append(StringDecoder.decode(new byte[]{}, 166));
                }
                SqlDatabase db = cityDatabase.getDatabase();
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 116))
                        .append(placeholder.substring(1, placeholder.length()));
                String sql = BuilderStringDecoder.appendDecoded(new byte[]{-14}, 219, builder);
                Cursor cursor1 = db.query(sql, java.util.Arrays.copyOf(tags, count));
                hotCities = cityDatabase.readRecords(cursor1);
                cursor1.close();
            }
            // Hot cities that are null or empty hide the hot section.
            if (hotCities == null || hotCities.isEmpty()) {
                hotTitle.setVisibility(View.GONE);
                hotGrid.setVisibility(View.GONE);
            } else {
                hotTitle.setVisibility(View.VISIBLE);
                hotGrid.setVisibility(View.VISIBLE);
                GridLayout gridLayout = this.hotGrid;
                gridLayout.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    Record city = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.id);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(R.id.j7x);
                    gridLayout.addView(button);
                }
            }
        }

        // 将头部视图登记到列表适配器
        if (recyclerView.getAdapter() != null) {
            CityRecyclerAdapter adapter = recyclerView.getAdapter();
            adapter.headerViews.put(adapter.getHeaderCount() + 10000, headerView);
        }

        recyclerView.setOnItemClickListener(this);
        // Pull-to-refresh is switched off because the list is static.
        recyclerView.refreshLayout.setEnabled(false);
        // A null city list is shown as an empty list instead.
        cityListAdapter.data = allCities == null ? new ArrayList<>(0) : allCities;
        cityListAdapter.notifyDataSetChanged();
        // 首字母索引位置
        letterPositions = new HashMap<>(indexLetters.size());
        // The side bar shows indexLetters in order, including the leading extra entry.
        sideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));
        sideBar.setOnSelectIndexItemListener(this);

        // 建立搜索
        citySearchAdapter = new CitySearchAdapter(getApplicationContext(), allCities, cityDatabase);
        searchInput.setAdapter(citySearchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    /**
     * Builds one grid button: width itemWidth, height 42dp, 10dp right and bottom margins, 3dp
     * padding, one ellipsized line of 15dp black text.
     */
    public Button createCityButton() {
        int margin = DensityUtils.dpToPx(getApplicationContext(), 10);
        int padding = DensityUtils.dpToPx(getApplicationContext(), 3);
        Button button = new Button(this);
        GridLayout.LayoutParams gl = new GridLayout.LayoutParams();
        gl.height = DensityUtils.dpToPx(getApplicationContext(), 42);
        gl.width = itemWidth;
        gl.bottomMargin = margin;
        gl.rightMargin = margin;
        button.setLayoutParams(gl);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.gtv);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(com.qq.e.R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the layout space; the clear label copies the button's
        // visibility.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.city_clear_label).setVisibility(clearButton.getVisibility());
    }

    @Override
    public void onSelectIndexItem(String letter) {
        // One particular side bar value scrolls to position 0, which is the top of the header.
        if (Base64DecryptKt.decryptBase64(new byte[]{}, 67).equals(letter)) {
            scrollToPosition(0);
            return;
        }
        // A cached index skips the scan; the header count is added because headers come before the
        // cities.
        Integer position = letterPositions.get(letter);
        if (position != null) {
            scrollToPosition(position + cityListAdapter.getHeaderCount());
            return;
        }
        // Linear scan for the first city with this letter, whose index is then cached. E.g. a
        // first match at index 40 with one header scrolls to 41. If nothing matches, the list does
        // not move.
        for (int i = 0; i < allCities.size(); i++) {
            Record city = allCities.get(i);
            if (city.letter.equals(letter)) {
                letterPositions.put(letter, i);
                scrollToPosition(i + cityListAdapter.getHeaderCount());
                return;
            }
        }
    }

    /**
     * An offset of 0 puts the target item at the top edge of the viewport.
     */
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // 更新定位城市的显示
    public final void updateLocation(Record city) {
        // 头部视图尚未创建
        if (locationText == null) {
            return;
        }
        // 不显示定位
        if (!locationVisible) {
            locationText.setVisibility(View.GONE);
            return;
        }
        locationText.setVisibility(View.VISIBLE);

        // 记录当前定位城市
        selectedCity = city;
        // A null city shows the placeholder string and removes the click listener, so onClick's
        // location branch is reached only with a non-null selectedCity.
        if (city != null) {
            locationText.setText(city.id);
            locationActionText.setVisibility(View.VISIBLE);
            locationContainer.setOnClickListener(this);
        } else {
            locationText.setText(getResources().getString(R.string.l2b));
            locationActionText.setVisibility(View.INVISIBLE);
            locationContainer.setOnClickListener(null);
        }
    }

    /**
     * 完成选择后的操作
     */
    public void selectCity(Record city) {
        RecordRepository database = cityDatabase;
        String code;
        if (!TextUtils.isEmpty(city.path)) {
            code = city.path;
        } else {
            // 获取城市信息并更新到历史
            Cursor cursor = database.getDatabase().query(Base64DecryptKt.decryptBase64(new byte[]{}, 79), city.id);
            if (cursor.moveToNext()) {
                code = cursor.getString(cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}, 227)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.title)) {
                Cursor cursor1 = database.getDatabase().query(StringDecoder.decode(new byte[]{}, 54), city.title);
                if (cursor1.moveToNext()) {
                    code = cursor1.getString(cursor1.getColumnIndex(StringDecoder.decode(new byte[]{}, 138)));
                    cursor1.close();
                } else {
                    code = null;
                }
            } else {
                Cursor cursor1 = database.getDatabase().query(StringDecoder.decode(new byte[]{}, 68), city.content);
                if (cursor1.moveToNext()) {
                    code = cursor1.getString(cursor1.getColumnIndex(StringDecoder.decode(new byte[]{}, 119)));
                    cursor1.close();
                } else {
                    code = null;
                }
            }
        }

        if (code != null) {
            ContentValues values = new ContentValues(2);
            // The time is stored as a decimal millisecond string.
            values.put(Base64DecryptKt.decryptBase64(new byte[]{}, 104), System.currentTimeMillis() + "");
            int count = database.getDatabase().update(StringDecoder.decode(new byte[]{}, 216), 5, values, StringDecoder.decode(new byte[]{}, 35), code);
            // If no row was updated, the code is added to the same values and a new row is
            // inserted, giving update-or-insert on the code.
            if (count <= 0) {
                values.put(Base64DecryptKt.decryptBase64(new byte[]{}, 241), code);
                database.getDatabase().insert(Base64DecryptKt.decryptBase64(new byte[]{}, 163), 5, values);
            }
        }

        // 发送消息
        EventBus.getDefault().post(city);
        Intent data = new Intent();
        data.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 255), city);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatch is by view id; all history and hot buttons share R.id.j7x.
        if (id == R.id.vg5) { // 返回键
            onBackPressed();
        } else if (id == R.id.tuy) { // 清除按钮
            searchInput.setText("");
        } else if (id == R.id.uny) { // 选择当前定位城市
            selectCity(selectedCity);
        } else if (id == R.id.j7x) { // 选择历史或热门城市
            Record city = (Record) view.getTag();
            selectCity(city);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.oh);
        // 初始化控件
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 发送一个空消息
        EventBus.getDefault().post(new EmptyEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item comes from the source adapter and is cast to Record. The search text is
        // set to the city's id, then selectCity finishes the activity.
        Object item = parent.getAdapter().getItem(position);
        Record city = (Record) item;
        searchInput.setText(city.id);
        selectCity(city);
    }

    /**
     * Runs on the main thread, so it may touch the header views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(Token event) {
        RecordRepository db = cityDatabase;
        String districtId = event.value;
        // First tries the exact district id from the event.
        Cursor cursor = db.getDatabase().query(Base64DecryptKt.decryptBase64(new byte[]{}, 244), districtId);
        List<Record> cities = db.readRecords(cursor);
        cursor.close();

        // With no match, the last two characters are replaced by a decoded suffix and the query is
        // retried. E.g. "310105" becomes "3101" followed by that suffix.
        if (cities.size() <= 0) {
            StringBuilder sb = new StringBuilder(districtId);
            sb.replace(districtId.length() - 2, districtId.length(), StringDecoder.decode(new byte[]{}, 124));
            String path = sb.toString();
            Cursor cursor1 = db.getDatabase().query(Base64DecryptKt.decryptBase64(new byte[]{}, 147), path);
            cities = db.readRecords(cursor1);
            cursor1.close();
        }

        Record city = null;
        // Only a single match is accepted; zero or several leave city null, which shows the
        // placeholder.
        if (cities.size() == 1) {
            city = cities.get(0);
        }
        updateLocation(city);
    }
}
