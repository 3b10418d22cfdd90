/*
 * Runs a two-round quiz: the first player answers every question whose type is contained in the
 * "TYPE" extra, then, after a confirmation dialog, the partner answers the same questions, and the
 * score is ten times the number of matching picks. initView wires the adapter and loads the first
 * question. Each tap in onItemClick records the option text into answersA or answersB depending on
 * mode, then advances index and calls loadQuestion. The state shared between these calls is index,
 * mode, questions and the two answer lists, and onConfirmClick resets index when round B starts.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.DtAdapter
import com.zenreria.zdzq.databinding.ActivityDtBinding
import com.zenreria.zdzq.entity.DTModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import app.view.setupTopBar
import org.jetbrains.anko.startActivity

class DtActivity : AdActivity<ActivityDtBinding>() {
    private var pos = 0

    /**
     * Position in questions of the question on screen; reset to 0 when the second round begins.
     */
    private var index = 0

    private lateinit var mAdapter: DtAdapter
    lateinit var list: MutableList<String>

    private val answersA = mutableListOf<String>() //自选
    private val answersB = mutableListOf<String>() //默契值
    /**
     * "A" sends taps to answersA and "B" sends them to answersB; it changes only in
     * onConfirmClick.
     */
    private var mode = "A"
    private var questions: MutableList<DTModel> = mutableListOf()

    companion object {

        fun start(mContext: Context, type: String, pos: Int) {
            mContext.startActivity<DtActivity>("TYPE" to type, "POS" to pos)
        }
    }

    /**
     * i is the adapter position, so getItem(i) yields the tapped option's text. On the last
     * question index is not advanced, which keeps that question visible while a dialog is open.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (index == questions.size - 1) {
            // 这是最后一题
            if (mode == "B") {
                // 题目全部结束了
                answersB.add(mAdapter.getItem(i))
                // For example, with 5 questions and 3 identical picks, calculateScore returns 3
                // and the dialog shows "30".
                showScoreDialog((calculateScore(answersA, answersB) * 10).toString())
            } else if (mode == "A") {
                // 为第一轮 这一轮即将结束
                answersA.add(mAdapter.getItem(i))
                //确认是她来答还是他来答
                showConfirmDialog()
            }
        } else {
            // 还不是最后一题
            if (mode == "A") {
                answersA.add(mAdapter.getItem(i))
            } else if (mode == "B") {
                answersB.add(mAdapter.getItem(i))
            }
            // Incrementing before loadQuestion is what makes the next question appear.
            index++
            loadQuestion()
        }
    }

    /**
     * Re-filters the whole list on every call, keeping entries whose type is a substring of the
     * extra. An extra of "AB" therefore keeps entries typed "A" or "B". If nothing matches,
     * questions[index] throws.
     */
    private fun loadQuestion() {
        val type = intent.getStringExtra("TYPE").toString()
        questions = DTModel.list.filter {
            type.contains(it.type)
        }.toMutableList()
        list = mutableListOf()
        binding.questionText.text = questions[index].question
        list.add(questions[index].optionA)
        list.add(questions[index].optionB)
        // Options C and D are added only when non-empty, so the adapter shows two to four rows.
        if (questions[index].optionC.isNotEmpty()) {
            list.add(questions[index].optionC)
        }
        if (questions[index].optionD.isNotEmpty()) {
            list.add(questions[index].optionD)
        }
        mAdapter.setNewData(list)
    }

    private fun showConfirmDialog() {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle("现在由伴侣来答题")
            .setMessage("确认？")
            .addAction("取消") { dialog: QMUIDialog, index: Int ->
                onCancelClick(
                    dialog,
                    index
                )
            }
            .addAction("确认") { dialog: QMUIDialog, index: Int ->
                onConfirmClick(
                    dialog,
                    index
                )
            }
            .show()
    }

    /**
     * Drops the last-question answer that was just recorded, so the first player can tap again
     * without answersA growing by two.
     */
    private fun onCancelClick(dialog: QMUIDialog, index: Int) {
        answersA.removeAt(answersA.size - 1)
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: QMUIDialog, index: Int) {
        mode = "B"
        // this.index is needed because the lambda parameter named index shadows the field.
        this.index = 0
        loadQuestion()
        dialog.dismiss()
    }

    private fun showScoreDialog(score: String) {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle("你们的默契值为:$score")
            .setMessage("默契值")
            .addAction("确认") { dialog: QMUIDialog, index: Int ->
                onScoreConfirm(
                    dialog,
                    index
                )
            }
            .show()
    }

    /**
     * Closes the dialog and then the quiz screen.
     */
    private fun onScoreConfirm(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        finish()
    }

    override fun initView() {
        // The adapter must exist before loadQuestion calls setNewData on it at the end of
        // initView.
        mAdapter = DtAdapter()
        binding.topBar.setupTopBar("答题") {
            finish()
        }
        pos = intent.getIntExtra("POS", 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        //适配器点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        loadAd(binding.adContainer, findViewById<ViewGroup>(R.id.bannerView2))
        loadQuestion()
    }

    /**
     * Counts the questions on which both players picked the same option text.
     */
    fun calculateScore(listA: List<String>, listB: List<String>): Int {
        // zip stops at the shorter list and compares position by position. This relies on both
        // rounds seeing the same question order, which holds because loadQuestion filters the same
        // source list each time.
        return listA.zip(listB).count { it.first == it.second }
    }
}
