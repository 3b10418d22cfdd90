/*
 * Robolectric tests that drive real activities through clicks and then check what the screens show
 * or what is stored. A test opens the home screen, lets the app fire a start intent, and turns
 * that intent into a live activity with started(); idle() then runs the work the screens posted.
 * Views are found by walking the whole tree, and stored rows are read back through LitePal.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.*
import app.config.AppConfig
import app.view.setDebouncedClickListener
import com.zenreria.zdzq.activty.*
import com.zenreria.zdzq.entity.*
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.widget.MagicCameraView2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import java.io.File
import java.time.Duration

/** One test a job of the app, each going through the screens as a user does. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a fresh instance for each test, so every test gets its own home screen; setup()
     * takes it through create, start and resume, and tests that never read home never build one.
     */
    private val home by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    /**
     * Advances the paused main looper by one second of virtual time and runs whatever falls due,
     * including runnables posted with a delay of up to that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Starts the activity that the app asked for last. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(): ActivityController<T> {
        // Takes a recorded start intent off the shadow application, so each intent is handed out
        // once; the !! fails if nothing was started, and building with that intent keeps the
        // caller's extras.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
    }

    /**
     * Depth-first, parent before children, so first{} in tap finds the outermost match in child
     * order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Button and EditText are TextViews too, so button labels and typed text appear here.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun tap(root: View, text: String) {
        views(root).first { (it as? TextView)?.text == text }.performClick()
        idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The !! fails when row i has no bound holder, for example before layout, which is why callers
     * idle() first.
     */
    private fun RecyclerView.item(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Stores a goal directly, skipping the add screen, so tests start from known rows.
     */
    private fun goal(type: String, done: Boolean) = CheckInModel().apply { titele = "目标"; this.type = type; isDaka = done }.save()

    private fun camera(): ActivityController<CameraActivity> {
        CameraActivity.launch(home.get(), MagicFilterType.ROMANCE, "浪漫")
        return started<CameraActivity>().also { idle() }
    }

    @Test
    fun homeListsTopicsAndTypesAndOpensEachScreen() {
        val a = home.get()
        assertTrue(texts(a.window.decorView).containsAll(listOf("喜好", "价值观", "运动", "早睡", "ROMANCE滤镜", "更多话术")))
        // Row 4 of the topic grid is expected to open on the first question of type 价值观 in
        // DTModel.list.
        a.binding.rvTopic.item(4).performClick()
        assertEquals("钱该怎么花?", started<DtActivity>().get().binding.questionText.text)
        // Row 1 of rvType is CoupleType.data[1], so 阅读 must arrive as the type extra.
        a.binding.rvType.item(1).performClick()
        assertEquals("阅读", started<CheckInActivity>().get().intent.getStringExtra("type"))
        a.binding.cameraEntries.getChildAt(0).performClick()
        assertTrue(started<Activity>().get() is CameraActivity)
        a.binding.btnVideo.performClick()
        assertTrue(started<Activity>().get() is MoreVideoActivity)
    }

    @Test
    fun progressCountsDoneGoalsOfEachTypeAndFollowsOnReturn() {
        assertTrue("已完成:0/0" in texts(home.get().binding.rvType.item(0)))
        goal("运动", true)
        goal("运动", false)
        // Row 0 is 运动: one of its two goals is done, and the 阅读 goal must not count, which gives
        // 1/2.
        goal("阅读", true)
        // pause then resume runs MainActivity.onResume, whose notifyDataSetChanged redraws the
        // rows; idle lets that layout happen.
        home.pause().resume()
        idle()
        val row = home.get().binding.rvType.item(0)
        assertTrue("已完成:1/2" in texts(row))
        row.findViewById<ProgressBar>(R.id.progressBar).let { assertEquals(2, it.max); assertEquals(1, it.progress) }
    }

    @Test
    fun quizScoresSharedAnswersAndCancelKeepsTheQuestion() {
        DtActivity.start(home.get(), "生活", 1)
        val quiz = started<DtActivity>().get()
        // Each pick idles first so the options are laid out, then clicks the row whose index in
        // quiz.list holds that option text.
        val pick = { option: String -> idle(); quiz.binding.recyclerView.item(quiz.list.indexOf(option)).performClick() }
        pick("我")
        pick("对方")
        // A second pick brings up a dialog; cancel must keep the same question, and after one more
        // pick, confirm moves on to the next one.
        tap(dialog(), "取消")
        assertEquals("谁来做饭?", quiz.binding.questionText.text)
        pick("我")
        tap(dialog(), "确认")
        assertEquals("谁来做家务?", quiz.binding.questionText.text)
        pick("我")
        // The last pair ends the quiz: the first text of the score dialog starts with the score,
        // and confirming it finishes the screen.
        pick("我")
        val score = dialog()
        assertTrue(texts(score)[0].startsWith("你们的默契值为:20"))
        tap(score, "确认")
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun boardChecksInOnceDeletesOnLongPressAndGoesBack() {
        goal("运动", false)
        goal("运动", false)
        CheckInActivity.launch(home.get(), "运动", "运动")
        val board = started<CheckInActivity>().get()
        idle()
        assertEquals("运动", board.binding.topBar.topBar.title)
        val rv = board.binding.recyclerView
        // The first click on the check-in icon marks the goal done in storage and shows its
        // success icon; the second click only gives a different toast.
        rv.item(0).findViewById<View>(R.id.iv_daka).performClick()
        idle()
        assertEquals("打卡成功", toast())
        // findAll()[0] is taken to be the goal saved first, the one shown in row 0.
        assertTrue(LitePal.findAll(CheckInModel::class.java)[0].isDaka)
        assertEquals(View.VISIBLE, rv.item(0).findViewById<View>(R.id.iv_daka_success).visibility)
        rv.item(0).findViewById<View>(R.id.iv_daka).performClick()
        idle()
        assertEquals("已经打过卡了哦~", toast())
        rv.item(1).performLongClick()
        idle()
        assertEquals("删除打卡目标成功~", toast())
        assertEquals(1, LitePal.findAll(CheckInModel::class.java).size)
        board.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(board.isFinishing)
    }

    @Test
    fun addedGoalIsStoredUncheckedAndListedOnReturn() {
        CheckInActivity.launch(home.get(), "阅读", "阅读")
        val board = started<CheckInActivity>()
        idle()
        assertTrue("还没有打卡目标" in texts(board.get().binding.recyclerView))
        board.get().findViewById<View>(R.id.topbar_right_btn).performClick()
        idle()
        val add = started<AdddkActivity>().get()
        add.binding.etTitle.setText("读完一本书")
        add.binding.etRemark.setText("每晚")
        add.binding.btnSave.performClick()
        assertTrue(add.isFinishing)
        val saved = LitePal.where("type = ?", "阅读").find(CheckInModel::class.java).single()
        assertEquals("每晚", saved.mark)
        assertFalse(saved.isDaka)
        board.pause().resume()
        idle()
        assertTrue("读完一本书" in texts(board.get().binding.recyclerView))
    }

    @Test
    fun shutterSavesThePhotoIntoImagePathAndCloses() {
        val cam = camera().get()
        assertEquals("浪漫", cam.binding.tvTitle.text)
        cam.binding.ivTakePhoto.performClick()
        assertEquals("拍照成功，已保存到相册", toast())
        // Exactly one file is expected, so the test relies on imagePath holding no earlier photo.
        assertEquals(1, File(App.getInstance().imagePath).listFiles()!!.size)
        assertTrue(cam.isFinishing)
    }

    @Test
    fun filterPanelTogglesAndResumeKeepsTheToggledFilter() {
        val controller = camera()
        val b = controller.get().binding
        val view = b.cameraContainer.getChildAt(0) as MagicCameraView2
        assertEquals(MagicFilterType.ROMANCE, view.filter)
        b.ivExpand.performClick()
        assertEquals(View.VISIBLE, b.filterPanel.visibility)
        assertEquals(R.mipmap.ic_camera_bottom, shadowOf(b.ivExpand.drawable).createdFromResId)
        b.ivExpand.performClick()
        assertEquals(View.GONE, b.filterPanel.visibility)
        // ivFilter switches between NONE and the filter given at launch; a pause and resume must
        // leave NONE in place.
        b.ivFilter.performClick()
        assertEquals("关闭", b.tvFilter.text)
        assertEquals(MagicFilterType.NONE, view.filter)
        controller.pause().resume()
        idle()
        assertEquals(MagicFilterType.NONE, view.filter)
        b.ivFilter.performClick()
        assertEquals("开启", b.tvFilter.text)
        assertEquals(MagicFilterType.ROMANCE, view.filter)
    }

    @Test
    fun switchFlipsTheCameraAndTouchFocusesThere() {
        val b = camera().get().binding
        val view = b.cameraContainer.getChildAt(0) as MagicCameraView2
        b.ivSwitch.performClick()
        assertFalse(view.isBackCamera)
        b.cameraContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 150f, 0))
        assertEquals(View.VISIBLE, b.focusView.visibility)
        // Centred: x is the touch x minus half the marker's width.
        assertEquals(100f - b.focusView.width / 2f, b.focusView.x)
        // The focus callback is posted, and the marker is hidden again once it runs.
        idle()
        assertEquals(View.INVISIBLE, b.focusView.visibility)
    }

    @Test
    fun videoGridListsStoredVideosAndPlaysTheClickedOne() {
        home.get().binding.btnVideo.performClick()
        val more = started<MoreVideoActivity>().get()
        idle()
        assertEquals("更多话术", more.binding.topBar.topBar.title)
        assertEquals(3, (more.binding.rv.layoutManager as GridLayoutManager).spanCount)
        val videos = LitePal.findAll(Video::class.java)
        // Every stored Video title appears in the grid in findAll order, and no other text does.
        assertEquals(videos.map { it.title }, texts(more.binding.rv))
        more.binding.rv.item(1).performClick()
        val player = started<SimplePlayer>().get().binding
        assertEquals(videos[1].title, player.topBar.topBar.title)
        assertEquals(videos[1].resUrl, shadowOf(player.videoView).videoPath)
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).currentVideoState)
    }

    @Test
    fun appConfigKeepsWhatWasSetAndReadsTheChannel() {
        assertEquals("1", AppConfig.getVersion())
        assertEquals("", AppConfig.getToken())
        AppConfig.setToken("token")
        assertEquals("token", AppConfig.getToken())
        // isHuawei must agree with whether the channel string resource equals huawei.
        assertEquals(app.getString(R.string.channel) == "huawei", AppConfig.isHuawei())
    }

    @Test
    fun debouncedClickRunsOnceWithinItsTime() {
        var runs = 0
        val view = View(app).apply { setDebouncedClickListener { runs++ } }
        view.performClick()
        view.performClick()
        assertEquals(1, runs)
        // Thread.sleep lets 600 ms of real time pass; no looper time is advanced.
        Thread.sleep(600)
        view.performClick()
        assertEquals(2, runs)
    }
}
