package com.tx.wljy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;
import com.tx.wljy.home.activity.AddMedicalRecordsActivity;

import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Health services from the home tab: family members and their medical records. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /**
     * Runs once for the class, so both tests share these rows.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
        // 呼吸科 (62) goes in before 心血管 (61); the first test expects the first category as entered
        // to be selected, so its article 哮喘的护理 shows before any tap.
        backend.Backend.insertForTest("healthMenus", AppHost.record("type", 1, "category_id", "62", "name", "呼吸科"));
        backend.Backend.insertForTest("healthMenus", AppHost.record("type", 1, "category_id", "61", "name", "心血管"));
        backend.Backend.insertForTest("articles", AppHost.record("pid", "61", "title", "高血压的预防", "content", "少盐少油。"));
        backend.Backend.insertForTest("articles", AppHost.record("pid", "62", "title", "哮喘的护理", "content", "避免冷空气。"));
        backend.Backend.insertForTest("notices", AppHost.record("type", 4, "index", "3", "title", "缓解焦虑的方法", "content", "规律作息。"));
    }

    /** Disease categories: the first category (as entered) with its articles, another category's when tapped, an article's page; mental health lists its notices. */
    @Test
    public void healthArticlesByCategoryAndMentalHealth() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "健康服务");
        AppHost.tap(main, "疾病分类");
        Activity diseases = AppHost.follow(main);
        assertTrue(AppHost.shows(diseases).contains("\"哮喘的护理\""));
        AppHost.tap(diseases, "心血管");
        String shown = AppHost.shows(diseases);
        // The negative check has no quotes, so any mention of the other category's article fails
        // it.
        assertTrue(shown.contains("\"高血压的预防\"") && !shown.contains("哮喘的护理"));
        AppHost.tap(diseases, "高血压的预防");
        Activity article = AppHost.follow(diseases);
        assertTrue(AppHost.page(article).contains("少盐少油。"));

        AppHost.tap(main, "心理健康");
        assertTrue(AppHost.shows(AppHost.follow(main)).contains("\"缓解焦虑的方法\""));
    }

    /** A family member added (an empty name refused), then a medical record for that member, listed with the member, its hospital and the total spent, and opened to be read. */
    @Test
    public void memberAndMedicalRecordAdded() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "健康服务");
        AppHost.tap(main, "健康档案");
        Activity records = AppHost.follow(main);
        AppHost.tap(records, "家庭成员");
        AppHost.tap(records, "添加成员");
        Activity member = AppHost.follow(records);
        AppHost.tap(member, "保存");
        // Saving before typing anything checks that an empty name is refused.
        assertEquals("请输入姓名", AppHost.toast());
        AppHost.type(member, R.id.name_et, "张三");
        AppHost.type(member, R.id.id_number_et, "110101199001011234");
        AppHost.type(member, R.id.mobile_et, "13900000002");
        AppHost.tap(member, "保存");
        assertEquals("保存成功", AppHost.toast());

        // The records screen is closed and opened again from main so the medical records list is
        // loaded again and includes 张三.
        records.finish();
        AppHost.tap(main, "健康档案");
        records = AppHost.follow(main);
        // Only MedicalRecordsFragment's view is searched, so a matching text elsewhere on the
        // records screen is not tapped.
        AppHost.tap(AppHost.fragment(records, com.tx.wljy.home.fragment.MedicalRecordsFragment.class).getView(), "姓名：张三");
        Activity list = AppHost.follow(records);
        AppHost.tap(list, "添加");
        Activity add = AppHost.follow(list);
        AppHost.tap(add, "提交");
        assertEquals("请选择就诊时间", AppHost.toast());
        AppHost.tap(add, "请选择就诊时间");
        AppHost.pick();
        AppHost.type(add, R.id.hospital_name_et, "人民医院");
        AppHost.type(add, R.id.total_et, "200");
        AppHost.type(add, R.id.attending_doctor_et, "王医生");
        AppHost.type(add, R.id.symptom_description_et, "发烧");
        AppHost.type(add, R.id.treatment_plan_et, "休息");
        AppHost.tap(add, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("添加成功", AppHost.toast());
        String shown = AppHost.shows(list);
        // Name and gender are joined by a tab; no gender was entered on the member form.
        assertTrue(shown, shown.contains("\"医院名称：人民医院\"") && shown.contains("\"张三\t男\"") && shown.contains("\"合计支出：200元\""));
        AppHost.tap(list, "医院名称：人民医院");
        Activity record = AppHost.follow(list);
        // A listed record opens in AddMedicalRecordsActivity, the same class as the add form.
        assertEquals(AddMedicalRecordsActivity.class, record.getClass());
        assertTrue(AppHost.shows(record).contains("\"人民医院\""));
    }
}
