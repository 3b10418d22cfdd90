/*
 * Lists check-in targets of one type, read through LitePal and shown in a two-column grid. Adding,
 * checking in and deleting all follow the same path. The click handler stores its action code in
 * pendingAction, and the item position in curPosition where needed, then calls showAd. onInitData
 * posts a step to the list that acts on the stored code. The list is reloaded from the database
 * after each change and 500 ms after every resume.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CheckInAdapter
import com.zenreria.zdzq.databinding.ActivityCheckInBinding
import com.zenreria.zdzq.entity.CheckInModel
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration
import com.tools.daily.app.R
import org.litepal.LitePal
import org.jetbrains.anko.startActivity
import util.DensityUtils

class CheckInActivity : AdActivity<ActivityCheckInBinding>() {

     companion object Launcher {
         fun launch(context: Context, type: String, title: String) {
             context.startActivity<CheckInActivity>(
                     "type" to type,
                     "title" to title
             )
         }
    }
    private lateinit var  mAdapter:CheckInAdapter
    /**
     * curPosition and pendingAction start at -1, so onInitData does nothing until a click has set
     * pendingAction.
     */
    private var curPosition = -1
    private var pendingAction = -1
    override fun initView() {
        val title = intent.getStringExtra("title")
        mBinding.topBar.apply {
            setTitle(title)
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
            // Code 2 means open the add screen.
            addRightImageButton(R.mipmap.box_add, R.id.topbar_right_btn).setOnClickListener {
                pendingAction = 2
                showAd()
            }
        }

          mAdapter = CheckInAdapter().also {
            mBinding.recyclerView.apply {
                adapter = it
                layoutManager = GridLayoutManager(mContext, 2)
                addItemDecoration(GridSpaceItemDecoration(2,DensityUtils.dp2px(mActivity,15),DensityUtils.dp2px(mActivity,15)))
            }
            it.setEmptyView(R.layout.empty_ui)
            it.addChildClickViewIds(R.id.iv_daka)
            // Code 3 means check in the tapped item. It is fired only by views registered through
            // addChildClickViewIds, here iv_daka.
            it.setOnItemChildClickListener { _, _, position ->
                curPosition = position
                pendingAction = 3
                showAd()
            }
            // Code 4 means delete the item. The handler returns true so the long press is
            // consumed.
            it.setOnItemLongClickListener { _, _, position ->
                pendingAction = 4
                curPosition = position
                showAd()
                true
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // The when runs inside post, so it executes after the list's pending layout work.
        mBinding.recyclerView.post {
            when (pendingAction) {
                2->{
                    AdddkActivity.launch(mContext,  intent.getStringExtra("type").toString())
                }
                3->{
                    val model =mAdapter.getItem(curPosition)
                    // An item that is already checked in only gets the "already checked in" toast.
                    // Otherwise the stored row is reloaded by id, marked isDaka and written back,
                    // and the list is requeried.
                    val text = if (model.isDaka) {
                        "已经打过卡了哦~"
                    }else{
                       // If no row with that id exists, the return leaves the posted block and no
                       // toast is shown.
                       val stored = LitePal.find(CheckInModel::class.java, model.id) ?: return@post
                            stored.apply {
                            isDaka = true
                        }.update(stored.id)
                       // The query filters on the type column using the intent's "type" extra, the
                       // same one that launch stores.
                       val list=LitePal.where("type =?",intent.getStringExtra("type")).find(CheckInModel::class.java)
                        mAdapter.setList(list)
                        "打卡成功"
                    }
                    Toast.makeText(this@CheckInActivity,text,Toast.LENGTH_SHORT).show()
                }
                4->{
                     // The delete uses the adapter's current item at curPosition, and the list is
                     // then reloaded from the database.
                     mAdapter.getItem(curPosition).delete()
                    val list=LitePal.where("type =?",intent.getStringExtra("type")).find(CheckInModel::class.java)
                    mAdapter.setList(list)
                    Toast.makeText(this,"删除打卡目标成功~", Toast.LENGTH_SHORT).show()
                }

            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The delay reloads the list 500 ms after each resume, so rows added in the add screen
        // appear on return.
        mBinding.recyclerView.postDelayed({
            val list=LitePal.where("type =?",intent.getStringExtra("type")).find(CheckInModel::class.java)
            mAdapter.setList(list)
        },500)
    }

}
