/*
 * Robolectric tests move through the training question bank one screen at a time: a click records
 * an intent, next() takes that intent from the shadow and builds the target activity from it.
 * bank() writes the main app's login preferences for USER and opens the overview. practice() marks
 * a chapter's questions as paid in ServerRule's store and then goes from courses to chapters to
 * practice. exam() opens the mock exam and accepts its start dialog. bankController and
 * practiceController keep the last controllers built, so tests can pause and resume those screens.
 * Pager pages are found by fragment tag, list rows by child index, and views by their first
 * visible match, because some ids are inflated twice.
 */
package com.soltaro.peixun.peixun.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltaro.a.watercreditplatform.ServerRule;
import com.soltaro.a.watercreditplatform.fragment.ManageFragment;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.bean.DBErrorBean;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.db_greenDao.EasyErrorDao;
import com.soltaro.peixun.peixun.widget.CircleProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Jobs 51-55: the training module's question bank (entered from the services tab), chapter
 * practice, the free trial, the mock exam, wrong answers and favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainingBankTest {

    /**
     * Each test method runs on a new test object and so gets its own rule; practice() writes to
     * this server's store.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The seeded user 13800000000. */
    private static final int USER = 1;

    /**
     * Replaced on every bank() call, including the one inside practice(), so it always holds the
     * latest overview.
     */
    private ActivityController<TopHomeActivity> bankController;
    /**
     * Set only by practice(); tests that pause and resume the practice screen rely on it.
     */
    private ActivityController<PracticeActivity> practiceController;

    @Test
    public void servicesTabAsksForLoginThenShowsTheBankOverview() {
        // The services fragment is hosted alone in a plain activity, with no login preferences
        // written yet.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ManageFragment()).commitNow();
        View tile = host.findViewById(R.id.llzjtj);

        tile.performClick();
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
        Intent loginIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(com.soltaro.a.watercreditplatform.activity.LoginActivity.class.getName(),
                loginIntent.getComponent().getClassName());
        // The main app's login screen is built from the intent the tile sent, so the test signs in
        // as a user would.
        Activity login = Robolectric.buildActivity(com.soltaro.a.watercreditplatform.activity.LoginActivity.class,
                loginIntent).setup().get();
        ServerRule.waitFor(() -> login.findViewById(R.id.edt_login_username) != null);
        ((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login_general).performClick();
        // The login screen finishes only after the server accepts the credentials, and the wait
        // allows for that reply.
        ServerRule.waitFor(login::isFinishing);
        // the main app's login is the training module's login
        assertEquals(USER, SharedPreferencesHelper.getPrefInt(host, "USERID", -1));

        tile.performClick();
        TopHomeActivity bank = next(host, TopHomeActivity.class);
        // participants from the server, and no answer yet for the correct-rate ring
        ServerRule.waitFor(() -> "2".equals(text(root(bank), R.id.tvpNumber)));
        assertEquals(0, ring(bank));
        // Only the visible copy of this entry is clicked; it shows a toast instead of opening a
        // screen.
        shown(root(bank), R.id.ll_testchild1_item2_linzt).performClick();
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chapterPracticeRecordsAnswersForTheCardAndTheScore() {
        PracticeActivity practice = practice();
        ViewPager pager = practice.findViewById(R.id.tongguan_readerViewPager);
        TextView progress = practice.findViewById(R.id.test_radio0);
        // The progress label starts with a space and follows the page shown, as the value 3/3
        // after page 2 confirms.
        assertEquals(" 1/3", progress.getText().toString());
        View first = page(practice, pager, 0);
        assertEquals("单选题：水利工程部分投资中，建筑工程费属于下列哪一项？", text(first, R.id.tv_answerTitle_title));
        assertEquals("工程部分费用", text(first, R.id.rb_answerTitle_B));
        // A single-choice answer is judged on the click alone, with no submit step.
        first.findViewById(R.id.rb_answerTitle_B).performClick();
        assertEquals("正确", text(first, R.id.tv_answerTitle_answer));

        View second = select(practice, pager, 1);
        assertEquals("多选题：下列属于独立费用的有？", text(second, R.id.tv_answerTitle_title));
        // A multiple-choice page hides its radio buttons and uses the check boxes.
        assertEquals(View.GONE, second.findViewById(R.id.rb_answerTitle_A).getVisibility());
        // Ticking only A of the multiple-choice question leaves it counted wrong, as the card's
        // totals below show.
        second.findViewById(R.id.cb_answerTitle_A).performClick();
        View third = select(practice, pager, 2);
        third.findViewById(R.id.rb_answerTitle_B).performClick();
        assertEquals("错误，正确答案为：A", text(third, R.id.tv_answerTitle_answer));
        assertEquals(" 3/3", progress.getText().toString());

        progress.performClick();
        QuestionChoiceActivity card = next(practice, QuestionChoiceActivity.class);
        // One right answer (question 1) and two wrong ones (questions 2 and 3).
        assertEquals("1", text(root(card), R.id.rb_question_choice_right));
        assertEquals("2", text(root(card), R.id.rb_question_choice_wrong));
        RecyclerView grid = card.findViewById(R.id.recycler_view_question_choice);
        // The grid's cells are created after layout, so the test waits for the three question
        // cells.
        ServerRule.waitFor(() -> grid.getChildCount() == 3);
        // a number of the card goes back to its question
        grid.getChildAt(0).performClick();
        assertTrue(card.isFinishing());
        // On resume, the practice screen moves the pager to the question chosen on the card.
        practiceController.pause().resume();
        assertEquals(0, pager.getCurrentItem());
        // later resumes stay where the user went
        select(practice, pager, 2);
        // A later resume keeps page 2, so the card's choice is applied only once.
        practiceController.pause().resume();
        assertEquals(2, pager.getCurrentItem());

        // the overview's ring: 1 right of 3 answered
        bankController.pause().resume();
        // One right answer out of three is 33.3%, and the ring shows 34, so the percentage is
        // rounded up.
        ServerRule.waitFor(() -> ring(bankController.get()) == 34);
    }

    @Test
    public void freeTrialOfACourse() {
        TopHomeActivity bank = bank();
        PageTGTestActivity courses = open(bank, R.id.relative_testChild1_item3_partTest, PageTGTestActivity.class);
        // Waiting for row 2 ensures that the course list has loaded the rows used below.
        ServerRule.waitFor(() -> row(courses, 2) != null);
        assertEquals("水利工程计价", text(row(courses, 0), R.id.tv_training_row_name));
        // The row's action view starts the trial directly; the row itself opens the chapters
        // instead, as aChapterNotBoughtIsNotPractised shows.
        row(courses, 0).findViewById(R.id.tv_training_row_action).performClick();
        TongGuanTestActivity trial = next(courses, TongGuanTestActivity.class);
        ViewPager pager = trial.findViewById(R.id.tongguan_readerViewPager);
        // The pager's adapter and its first page fragment both appear only after the questions
        // arrive.
        ServerRule.waitFor(() -> pager.getAdapter() != null && page(trial, pager, 0) != null);
        assertEquals("体验练习", text(root(trial), R.id.tv_title));
        assertEquals(" 1/4", text(root(trial), R.id.test_radio0));
        page(trial, pager, 0).findViewById(R.id.rb_answerTitle_B).performClick();
        View judge = select(trial, pager, 3);
        assertEquals("判断题：人工预算单价包括基本工资和辅助工资。", text(judge, R.id.tv_answerTitle_title));
        // Two right answers and no wrong ones, so questions left unanswered are not counted as
        // wrong.
        judge.findViewById(R.id.rb_answerTitle_A).performClick();

        trial.findViewById(R.id.test_radio0).performClick();
        QuestionChoiceActivity card = next(trial, QuestionChoiceActivity.class);
        assertEquals("2", text(root(card), R.id.rb_question_choice_right));
        assertEquals("0", text(root(card), R.id.rb_question_choice_wrong));
    }

    @Test
    public void mockExamIsScoredWhenItsTimeEnds() {
        // A value of 5 is written to the countCorrect preference first; the score of 1 below shows
        // that this stored count does not reach the exam's result.
        SharedPreferencesHelper.setPrefInt(RuntimeEnvironment.getApplication(), "countCorrect", 5);
        MoniExamActivity exam = exam();
        ViewPager pager = exam.findViewById(R.id.moniExam_viewPager);
        TextView title = exam.findViewById(R.id.tv_title);
        // The title holds the countdown, starting at 10:00 for the 10-minute exam.
        assertEquals("10:00", title.getText().toString());
        assertEquals("1/4", text(root(exam), R.id.moniExam_radio0));
        View first = page(exam, pager, 0);
        assertEquals("单选题：水利工程部分投资中，建筑工程费属于下列哪一项？", text(first, R.id.tv_moniExam_title));
        // right, wrong, right again: the question counts once
        first.findViewById(R.id.rb_moniExam_B).performClick();
        first.findViewById(R.id.rb_moniExam_A).performClick();
        first.findViewById(R.id.rb_moniExam_B).performClick();
        // The third question is answered A, which the score of 1 below shows is not counted right.
        select(exam, pager, 2).findViewById(R.id.rb_moniExam_A).performClick();

        // 61 seconds of looper time takes 10:00 to 08:59, and the exam is not yet graded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("08:59", title.getText().toString());
        assertNull(shadowOf(exam).getNextStartedActivity());
        // Nine more minutes bring the total to 10:01, past the limit, so the timer ends the exam
        // and starts the grade screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals("考试时间结束", title.getText().toString());
        MoniGradeActivity grade = next(exam, MoniGradeActivity.class);
        assertEquals("1", text(root(grade), R.id.tv_moniGrade_score));
        assertEquals("答对1道题", text(root(grade), R.id.tv_moniGrade_correct));
        assertEquals("共4道题", text(root(grade), R.id.tv_moniGrade_allQuestions));

        // 再来一次: the course's trial test
        grade.findViewById(R.id.btn_moniGrade_again).performClick();
        Intent again = shadowOf(grade).getNextStartedActivity();
        assertEquals(TongGuanTestActivity.class.getName(), again.getComponent().getClassName());
        // The 再来一次 button reopens the trial test of course 41.
        assertEquals(41, again.getIntExtra("id", -1));
    }

    @Test
    public void submittingTheExamEarlyAsksFirst() {
        MoniExamActivity exam = exam();
        // Submitting before the time has run out opens a confirmation dialog first.
        exam.findViewById(R.id.moniExam_radio1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("考试时间尚未结束，确定提交？", shadowOf(ask).getTitle().toString());
        // The negative button keeps the exam open: nothing is started and the activity does not
        // finish.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the dialog's button posts before the checks.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertFalse(exam.isFinishing());

        exam.findViewById(R.id.moniExam_radio1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        MoniGradeActivity grade = next(exam, MoniGradeActivity.class);
        assertTrue(exam.isFinishing());
        // No question was answered, so the score is 0 of the 4 questions.
        assertEquals("0", text(root(grade), R.id.tv_moniGrade_score));
        assertEquals("共4道题", text(root(grade), R.id.tv_moniGrade_allQuestions));
    }

    @Test
    public void wrongAnswersLandInTheErrorSetAndAFavouriteIsKept() {
        PracticeActivity practice = practice();
        ViewPager pager = practice.findViewById(R.id.tongguan_readerViewPager);
        View first = page(practice, pager, 0);
        // Two wrong answers to the first question, A then C, each add an entry to the error store.
        first.findViewById(R.id.rb_answerTitle_A).performClick();
        first.findViewById(R.id.rb_answerTitle_C).performClick();
        // This button adds the question on the current page, the first one, to the favourites.
        practice.findViewById(R.id.test_radio3).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A wrong answer to the third question adds a third error entry.
        select(practice, pager, 2).findViewById(R.id.rb_answerTitle_B).performClick();
        // the multiple-choice question too (the box is still ticked: off, then on)
        select(practice, pager, 1);
        practice.findViewById(R.id.test_radio3).performClick();
        practice.findViewById(R.id.test_radio3).performClick();

        // the app starts again: a new database session over the same file
        TopicApplication.init(RuntimeEnvironment.getApplication());
        TopHomeActivity bank = bank();
        MistakesActivity mistakes = open(bank, R.id.ll_testchild1_item2_mistakes, MistakesActivity.class);
        // Three wrong answers were stored today: A and C on question 1, and B on question 3.
        assertEquals("3", text(root(mistakes), R.id.tv_mistakes_errorNews));
        assertEquals("3", text(root(mistakes), R.id.tv_mistakes_errors));
        mistakes.findViewById(R.id.ll_mistakes_errorNews).performClick();
        ErrorSetActivity today = next(mistakes, ErrorSetActivity.class);
        assertEquals("今日错题", text(root(today), R.id.tv_title));
        // Today's error set pages through the three stored answers, starting with question 1.
        assertEquals("1/3", text(root(today), R.id.tv_errorSet_progress));
        View error = page(today, today.findViewById(R.id.errorSet_viewPager), 0);
        assertEquals("单选题：水利工程部分投资中，建筑工程费属于下列哪一项？", text(error, R.id.tv_answerTitle_title));
        assertEquals("正确答案为：B", text(error, R.id.tv_answerTitle_answer));

        // 易错题: each question once, the one got wrong twice first
        EasyErrorActivity easy = open(bank, R.id.ll_testchild1_item2_easyError, EasyErrorActivity.class);
        // The easy-error list counts two questions, because question 1's two errors are merged.
        assertEquals("1/2", text(root(easy), R.id.tv_errorSet_progress));
        ViewPager easyPager = easy.findViewById(R.id.errorSet_viewPager);
        // The question answered wrong twice comes before the one answered wrong once.
        assertTrue(text(page(easy, easyPager, 0), R.id.tv_answerTitle_title).contains("建筑工程费"));
        assertTrue(text(page(easy, easyPager, 1), R.id.tv_answerTitle_title).contains("价差预备费"));

        PageTGTestActivity courses = open(bank, R.id.relative_testChild1_item3_partTest, PageTGTestActivity.class);
        // The right-hand title view of the course list opens the favourites.
        courses.findViewById(R.id.tv_rightText).performClick();
        FavoriteActivity favourites = next(courses, FavoriteActivity.class);
        View kept = page(favourites, favourites.findViewById(R.id.fovorite_readerViewPager), 0);
        assertEquals("单选题：水利工程部分投资中，建筑工程费属于下列哪一项？", text(kept, R.id.tv_favoriteTitle_title));
        assertEquals("答案：B", text(kept, R.id.tv_favoriteTitle_answer));
        View multiple = page(favourites, favourites.findViewById(R.id.fovorite_readerViewPager), 1);
        assertEquals("多选题：下列属于独立费用的有？", text(multiple, R.id.tv_favoriteTitle_title));
        // The favourites keep the order in which questions were added, and they show the full
        // answer of the multiple-choice question.
        assertEquals("答案：ABD", text(multiple, R.id.tv_favoriteTitle_answer));
    }

    @Test
    public void clearingTheErrorBankAsksThenEmptiesIt() {
        PracticeActivity practice = practice();
        ViewPager pager = practice.findViewById(R.id.tongguan_readerViewPager);
        // One wrong answer for USER, stored today.
        page(practice, pager, 0).findViewById(R.id.rb_answerTitle_A).performClick();
        // stored at the start of today and of yesterday (the month's last day on a 1st), and another user's
        LocalDate today = LocalDate.now();
        error(USER, today);
        error(USER, today.minusDays(1));
        error(USER + 1, today);
        MistakesActivity mistakes = open(bankController.get(), R.id.ll_testchild1_item2_mistakes, MistakesActivity.class);
        // Today's count covers this user's practice error and the entry inserted for today; the
        // total also includes yesterday's entry, and the other user's entry is counted in neither.
        assertEquals("2", text(root(mistakes), R.id.tv_mistakes_errorNews));
        assertEquals("3", text(root(mistakes), R.id.tv_mistakes_errors));

        mistakes.findViewById(R.id.ll_mistakes_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清空错题库吗?", shadowOf(ask).getTitle().toString());
        // Only the positive button empties the store; the toast and the zero count confirm it.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("错题库已清空", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(root(mistakes), R.id.tv_mistakes_errors));

        // A new mistakes screen on an empty store shows the empty image and hides the statistics.
        MistakesActivity again = open(bankController.get(), R.id.ll_testchild1_item2_mistakes, MistakesActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_mistakes_error).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_mistakes_statistics).getVisibility());
        // the other user's wrong question is kept
        SharedPreferencesHelper.setPrefInt(again, "USERID", USER + 1);
        MistakesActivity other = open(bankController.get(), R.id.ll_testchild1_item2_mistakes, MistakesActivity.class);
        // The other user's entry survives, so clearing removes only the current user's errors.
        assertEquals("1", text(root(other), R.id.tv_mistakes_errors));
    }

    @Test
    public void multipleChoiceIsRightWhateverTheOrderOfTicking() {
        PracticeActivity practice = practice();
        ViewPager pager = practice.findViewById(R.id.tongguan_readerViewPager);
        View second = select(practice, pager, 1);
        // the answer is A, B and D
        second.findViewById(R.id.cb_answerTitle_D).performClick();
        second.findViewById(R.id.cb_answerTitle_C).performClick();
        second.findViewById(R.id.cb_answerTitle_A).performClick();
        second.findViewById(R.id.cb_answerTitle_B).performClick();
        // a wrong tick is taken back
        second.findViewById(R.id.cb_answerTitle_C).performClick();
        // This view shows the result and then reads 隐藏答案, so it toggles between showing and hiding
        // the answer.
        second.findViewById(R.id.tvshowre).performClick();
        assertEquals("正确", text(second, R.id.tv_answerTitle_answer));
        assertEquals("隐藏答案", text(second, R.id.tvshowre));
        // the wrong ticks on the way leave nothing in the error book
        assertEquals(0, EasyErrorDao.queryAll("" + USER).size());

        practice.findViewById(R.id.test_radio0).performClick();
        QuestionChoiceActivity card = next(practice, QuestionChoiceActivity.class);
        assertEquals("1", text(root(card), R.id.rb_question_choice_right));

        // 答案解析 pages through this user's answer sheet of the chapter
        MoniResolutionActivity explained = Robolectric.buildActivity(MoniResolutionActivity.class).setup().get();
        assertEquals(3, ((ViewPager) explained.findViewById(R.id.moniResolution_readerViewPager)).getAdapter().getCount());
    }

    @Test
    public void theAnswerCardClearsTheRecord() {
        // Chapter 4102 is answered first, in its own practice screen that stays alive for the
        // check at the end.
        PracticeActivity other = practice(1);
        page(other, other.findViewById(R.id.tongguan_readerViewPager), 0).findViewById(R.id.rb_answerTitle_B).performClick();
        // A second practice() call builds a new overview and chapter list and marks chapter 4101
        // as paid.
        PracticeActivity practice = practice();
        ViewPager pager = practice.findViewById(R.id.tongguan_readerViewPager);
        page(practice, pager, 0).findViewById(R.id.rb_answerTitle_B).performClick();
        practice.findViewById(R.id.test_radio0).performClick();
        QuestionChoiceActivity card = next(practice, QuestionChoiceActivity.class);
        assertEquals("1", text(root(card), R.id.rb_question_choice_right));

        // Clearing resets both totals on the card to zero.
        card.findViewById(R.id.rb_question_choice_clear).performClick();
        assertEquals("0", text(root(card), R.id.rb_question_choice_right));
        assertEquals("0", text(root(card), R.id.rb_question_choice_wrong));
        // the cleared questions stay in the user's answer sheet, unanswered
        RecyclerView grid = card.findViewById(R.id.recycler_view_question_choice);
        ServerRule.waitFor(() -> grid.getChildCount() == 3);
        // The first cell goes back to the colour of an unanswered question, while the question
        // stays on the sheet.
        assertEquals(card.getColor(R.color.color_333333), ((TextView) grid.getChildAt(0).findViewById(R.id.tv_question_choice)).getCurrentTextColor());
        // only this chapter's card: the other chapter keeps its answer
        other.findViewById(R.id.test_radio0).performClick();
        // The 4102 practice screen's card still counts one right answer, so clearing affected only
        // chapter 4101.
        assertEquals("1", text(root(next(other, QuestionChoiceActivity.class)), R.id.rb_question_choice_right));
    }

    @Test
    public void practiceNeedsALogin() {
        // No login preferences are written in this test, so the practice screen has no user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("kcid", 41).putExtra("zjid", 4101);
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        // Without a login the screen finishes at once and starts the LoginActivity of its own
        // package, not the main app's.
        assertTrue(practice.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChapterNotBoughtIsNotPractised() {
        TopHomeActivity bank = bank();
        PageTGTestActivity courses = open(bank, R.id.relative_testChild1_item3_partTest, PageTGTestActivity.class);
        ServerRule.waitFor(() -> row(courses, 0) != null);
        // Row 1 is the second course; clicking the row itself opens its chapter list.
        row(courses, 1).performClick();
        ChapterActivity chapters = next(courses, ChapterActivity.class);
        assertEquals("水利工程造价管理", text(root(chapters), R.id.tv_title));
        ServerRule.waitFor(() -> row(chapters, 1) != null);
        assertEquals("第一章 造价管理制度", text(row(chapters, 0), R.id.tv_training_row_name));
        // 已购买 0 means none of the chapter's questions are paid for.
        assertTrue(text(row(chapters, 0), R.id.tv_training_row_info).startsWith("已购买 0 / 共 "));
        row(chapters, 0).performClick();
        // A chapter with no paid questions shows a toast and starts nothing.
        assertEquals("习题未购买，请选购买习题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chapters).getNextStartedActivity());
    }

    @Test
    public void noFavouritesAndNoErrorsAreSaid() {
        TopHomeActivity bank = bank();
        EasyErrorActivity easy = open(bank, R.id.ll_testchild1_item2_easyError, EasyErrorActivity.class);
        // The empty state is both a toast and a visible image, checked here for errors and below
        // for favourites.
        assertEquals("没有错题", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, easy.findViewById(R.id.iv_errorSet_no).getVisibility());

        PageTGTestActivity courses = open(bank, R.id.relative_testChild1_item3_partTest, PageTGTestActivity.class);
        courses.findViewById(R.id.tv_rightText).performClick();
        FavoriteActivity favourites = next(courses, FavoriteActivity.class);
        assertEquals("没有收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.iv_favorite_no).getVisibility());
    }

    // ---- the way there

    /** Logged in on the main app (what its login screen stores), then the bank overview. */
    private TopHomeActivity bank() {
        // The keys are written through the main app's preference helper, which is how the training
        // module finds the logged-in user.
        com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper.setPrefInt(RuntimeEnvironment.getApplication(), "LOGINCODE", 1);
        com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper.setPrefInt(RuntimeEnvironment.getApplication(), "USERID", USER);
        // setup() runs create, start and resume, which sends the overview's request.
        bankController = Robolectric.buildActivity(TopHomeActivity.class).setup();
        TopHomeActivity bank = bankController.get();
        // The participant count confirms that the server reply has been shown before callers use
        // the overview.
        ServerRule.waitFor(() -> "2".equals(text(root(bank), R.id.tvpNumber)));
        return bank;
    }

    /** Chapter practice of 第一章 工程造价构成 (course 41), its three questions bought. */
    private PracticeActivity practice() {
        return practice(0);
    }

    /** Chapter practice of the chapter at this row of course 41, its three questions bought. */
    private PracticeActivity practice(int chapter) {
        // Marks three questions of chapter 4101 + row as paid for USER in the server's store
        // before any screen asks for them.
        server.server.store().markChapterPaid(USER, 4101 + chapter, 3);
        PageTGTestActivity courses = open(bank(), R.id.relative_testChild1_item3_partTest, PageTGTestActivity.class);
        ServerRule.waitFor(() -> row(courses, 0) != null);
        // Row 0 of the course list is course 41, whose chapters have ids 4101, 4102 and so on.
        row(courses, 0).performClick();
        ChapterActivity chapters = next(courses, ChapterActivity.class);
        // Waiting for the second row ensures that both chapters used by the tests have loaded.
        ServerRule.waitFor(() -> row(chapters, 1) != null);
        // The three paid questions must show on the chosen row before it is clicked.
        assertEquals("已购买 3 / 共 3 题", text(row(chapters, chapter), R.id.tv_training_row_info));
        row(chapters, chapter).performClick();
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(4101 + chapter, intent.getIntExtra("zjid", -1));
        // The controller is kept so tests can pause and resume this practice screen.
        practiceController = Robolectric.buildActivity(PracticeActivity.class, intent).setup();
        PracticeActivity practice = practiceController.get();
        ViewPager pager = practice.findViewById(R.id.tongguan_readerViewPager);
        ServerRule.waitFor(() -> pager.getAdapter() != null && page(practice, pager, 0) != null);
        return practice;
    }

    /** The mock exam of course 41 from the overview's 历年真题 / 模拟考试 entry, started. */
    private MoniExamActivity exam() {
        PageMoniExamListActivity list = open(bank(), R.id.relative_testChild1_item3_ExamOfYears, PageMoniExamListActivity.class);
        // Row 3 is the last one checked below, so waiting for it means the list is complete.
        ServerRule.waitFor(() -> row(list, 3) != null);
        assertEquals("模拟考试：水利工程计价", text(row(list, 0), R.id.tv_training_row_name));
        assertEquals("历年真题", text(row(list, 3), R.id.tv_training_row_name));
        row(list, 0).performClick();
        MoniExamActivity exam = next(list, MoniExamActivity.class);
        // The start dialog is shown while the exam activity is being built, so it is the latest
        // dialog here.
        AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本次考试科目为科目二，本次考试时间为10分钟", shadowOf(start).getTitle().toString());
        ViewPager pager = exam.findViewById(R.id.moniExam_viewPager);
        // The questions are loaded before the dialog is accepted.
        ServerRule.waitFor(() -> pager.getAdapter() != null && page(exam, pager, 0) != null);
        // Idling after the click runs the work the dialog's button posts, leaving the exam on its
        // first page with the clock showing 10:00.
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return exam;
    }

    /** A wrong question of this user stored on that day, as the practice stores one. */
    private static void error(int user, LocalDate day) {
        // Only the user id and the date are set on the record.
        DBErrorBean error = new DBErrorBean();
        error.setUserId("" + user);
        // The date is midnight in the system time zone, which the mistakes screen counts as part
        // of that day.
        error.setAddDate(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        EasyErrorDao.insert(error);
    }

    /**
     * The entry is looked up among visible views only, so the hidden duplicate header is never
     * clicked.
     */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        shown(root(from), entry).performClick();
        return next(from, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the oldest recorded intent; assertNotNull makes a missing start fail clearly
        // instead of with a null pointer exception.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so its extras reach the new activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Shows the page at this position and returns its view. */
    private static View select(FragmentActivity activity, ViewPager pager, int position) {
        // Moving without animation and then idling lets the pager create and attach the page's
        // fragment.
        pager.setCurrentItem(position, false);
        shadowOf(getMainLooper()).idle();
        return page(activity, pager, position);
    }

    private static View page(FragmentActivity activity, ViewPager pager, int position) {
        // The tag has the form android:switcher:<pager id>:<position>, the one
        // FragmentPagerAdapter gives its fragments; a page that has not been created yields null.
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return page == null ? null : page.getView();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_training_list);
        // getChildAt uses the index among the rows currently laid out, not the adapter position,
        // and returns null when there are fewer rows.
        return list.getChildAt(position);
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, including the title bar, so lookups find title
        // views too.
        return activity.getWindow().getDecorView();
    }

    /** The first view with this id that is not hidden (the overview inflates one header twice). */
    private static View shown(View view, int id) {
        // A hidden view is skipped together with all its children, even if a child itself is
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // The search goes depth-first in child order, so the first visible match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        View view = shown(root, id);
        // Returns null when no visible view has this id, which lets callers wait until it appears.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The percentage the overview's correct-rate ring shows. */
    private static int ring(Activity bank) {
        try {
            // The ring keeps its value in the private field progress, read here by reflection.
            Field progress = CircleProgressBar.class.getDeclaredField("progress");
            progress.setAccessible(true);
            return progress.getInt(shown(root(bank), R.id.circleProgressBar_testchild1_item2));
        } catch (ReflectiveOperationException e) {
            // Reflection failures are turned into an assertion error so the test fails at this
            // point.
            throw new AssertionError(e);
        }
    }
}
