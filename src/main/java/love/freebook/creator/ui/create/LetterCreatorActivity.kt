/*
 * Provides the screen for composing and publishing a letter, where the user can link at most one
 * book, add up to three topics, pick up to 18 images and type the text. The chosen book, image
 * list, topics and text live in LetterCreatorViewModel, and separate observer classes react to
 * their changes and to event-bus events posted by the book and topic picker screens. Publishing is
 * a two-step chain: ImageUploadViewModel uploads the images first, and its callback then hands the
 * uploaded images to the letter view model. When the activity is destroyed, the files in the app's
 * external pictures, movies and music folders are deleted in the background.
 */
package love.freebook.creator.ui.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import h.a.c.share.EmptyShareDialog
import app.core.image.engine.ImageEngineHolder
import app.core.postToast
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import app.core.util.ApplicationHolder
import app.core.util.DebouncedClickListener as ThrottleClickListener
import app.ui.pagelist.BaseItemFactory
import app.ui.databinding.ImageBaseBinding
import app.ui.databinding.LetterCreatorBinding
import creator.ui.create.observers.LetterCreatorBookObserver
import creator.ui.create.observers.LetterCreatorDrawerObserver
import creator.ui.create.observers.LetterCreatorDrawerShowObserver
import creator.ui.create.observers.LetterCreatorImageListObserver
import creator.ui.create.observers.LetterCreatorImageResultListener
import app.lib.creator.ui.create.LetterCreatorTextWatcher
import creator.ui.create.observers.LetterCreatorTopicAddObserver
import creator.ui.create.observers.LetterCreatorTopicListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.core.view.brv.annotaion.DividerOrientation
import love.freebook.creator.R
import love.freebook.creator.event.EventAddBook
import love.freebook.creator.event.EventAddTopic
import love.freebook.creator.ui.book.AddBookActivity
import love.freebook.creator.ui.topic.AddTopicActivity

@Route(path = "/creator/letter", extras = 1)
class LetterCreatorActivity : BaseMvvmActivity<LetterCreatorBinding, LetterCreatorViewModel>() {

    /**
     * 延迟初始化imageViewModel
     */
    private val imageViewModelLazy = viewModels<ImageUploadViewModel>()

    /**
     * 获取imageViewModel
     */
    val imageViewModel: ImageUploadViewModel
        get() {
            // The upload view model is created on first access here, which happens in onCreate.
            return imageViewModelLazy.value
        }

    /**
     * 加载弹窗
     */
    @JvmField val loadingDialog = EmptyShareDialog().also {
        // The loading dialog cannot be cancelled by the user, so it stays up until the code
        // dismisses it, for example after a failed upload.
        it.setEnableCancel(false)
    }

    override val viewModelId = 6

    override val layoutId3 = R.layout.ct_activity_letter_creator


    override fun getStatusBarColor(): Int {
        return R.color.status_bar
    }

    override val backgroundResId: Int
        get() = R.color.grey_ef


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(getStatusBarColor())
            .statusBarDarkFont(true)
            .navigationBarColor("#ffffffff")
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is handed over before the view model is added as a lifecycle observer, so it
        // is already set when the view model's lifecycle callbacks run.
        imageViewModel.intent = intent
        lifecycle.addObserver(imageViewModel)
    }

    /**
     * 绑定视图
     */
    override fun bindView(view: View) {
        // Each click listener on this screen ignores repeat clicks within 500 milliseconds.
        binding.addBookButton.setOnClickListener(ThrottleClickListener(500L, TimeUnit.MILLISECONDS) {
            // Only one book can be linked, so a second one is refused with a toast instead of
            // opening the picker.
            if (viewModel.book.get() != null) {
                postToast("最多关联1本书")
            } else {
                startActivity(Intent(this@LetterCreatorActivity, AddBookActivity::class.java))
            }
        })
        // The book chosen in AddBookActivity comes back through the event bus, and this observer
        // is bound to the activity's lifecycle.
        LiveEventBus.get(EventAddBook::class.java.name, EventAddBook::class.java)
            .observe(this, LetterCreatorBookObserver(this))

        //选择图片按钮
        binding.imageButton.setOnClickListener(ThrottleClickListener(500L, TimeUnit.MILLISECONDS) {
            val selectionModel = PictureSelector.create(this@LetterCreatorActivity).openGallery(1)
            selectionModel.isCamera(false)
            selectionModel.imageEngine(ImageEngineHolder)
            selectionModel.isCompress(true)
            // With compression enabled, only images above this size threshold are compressed, and
            // the results are written to the path set below.
            selectionModel.minimumCompressSize(5000)
            val images = viewModel.items.value
            // 多选时带入已选图片
            selectionModel.selectionData(images)
            // Compressed copies go into the app's external pictures folder, which onDestroy
            // empties again.
            selectionModel.compressSavePath(getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            // Because the already chosen images are passed in above, this limit of 18 applies to
            // the whole list and not to each pick.
            selectionModel.maxSelectNum(18)
            selectionModel.isPreviewImage(true)
            selectionModel.forResult(LetterCreatorImageResultListener(this@LetterCreatorActivity))
        })


        //图片列表
        binding.imageList.apply {
            setLinearLayoutManager(orientation = RecyclerView.HORIZONTAL)
            setupItemDecoration {
                orientation = DividerOrientation.VERTICAL
                setDivider(9, 9, true)
                includeFirst = false
                includeLast = false
            }
            setupBindingAdapter {
                val itemFactory = object : BaseItemFactory<LocalMedia, ImageBaseBinding>(this@LetterCreatorActivity, R.layout.ct_item_image) {
                    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
                        super.onCreate(parent, holder)
                        //删除图片
                        getBinding(holder).imageView.setOnClickListener(ThrottleClickListener(500L, TimeUnit.MILLISECONDS) {
                            val image = getModel(holder)
                            // The image is removed from the list in place, and then the same list
                            // is posted again so that its observers are notified; an in-place
                            // change alone would not notify them.
                            viewModel.items.value?.remove(image)
                            viewModel.items.postValue(viewModel.items.value)
                        })
                        //预览图片
                        getBinding(holder).root.setOnClickListener(ThrottleClickListener(500L, TimeUnit.MILLISECONDS) {
                            // The header count is subtracted so that the adapter position matches
                            // the image's index in the list sent to the preview.
                            val position = holder.layoutPosition - holder.adapter.headerCount
                            val selector = PictureSelector.create(this@LetterCreatorActivity)
                            val selectionModel = selector.openGallery(1)
                            selectionModel.themeStyle(R.style.picture_default_style)
                            selectionModel.isNotPreviewDownload(true)
                            selectionModel.imageEngine(ImageEngineHolder)
                            val images = viewModel.items.value
                            // The preview opens only when this is no fast double click. The
                            // selector's context is required to start the activity.
                            if (!DoubleUtils.isFastDoubleClick()) {
                                Objects.requireNonNull(selector.activity, "Starting the PictureSelector Activity cannot be empty ")
                                val intent = Intent(selector.activity, PictureExternalPreviewActivity::class.java)
                                // The preview gets the whole image list together with the start
                                // index, so the user can swipe through all the chosen images.
                                intent.putParcelableArrayListExtra("previewSelectList", images)
                                intent.putExtra("position", position)
                                selector.activity.startActivity(intent)
                                selector.activity.overridePendingTransition(2130772010, 2130772012)
                            }
                        })
                    }
                }
                // The view type is the number of factories already registered, so this factory
                // takes the next free index and is stored under it.
                itemFactory.setModelType(itemFactories.size, LocalMedia::class.java)
                itemFactories[itemFactory.viewType] = itemFactory
            }
        }
        // Every change to the image list, including deletions, reaches the list observer and
        // refreshes the adapter.
        viewModel.items.observe(this, LetterCreatorImageListObserver(this))

        //添加话题
        binding.addTopicButton.setOnClickListener(ThrottleClickListener(500L, TimeUnit.MILLISECONDS) {
            // The topic picker opens unless exactly three topics are already present; a null list
            // counts as empty.
            if (null == viewModel.topics.value || (viewModel.topics.value?.size ?: 0) != 3) {
                startActivity(Intent(this@LetterCreatorActivity, AddTopicActivity::class.java))
            } else {
                postToast("最多3个话题")
            }
        })

        // Topics chosen in AddTopicActivity come back through the event bus and are added by this
        // observer.
        LiveEventBus.get(EventAddTopic::class.java.name, EventAddTopic::class.java)
            .observe(this, LetterCreatorTopicAddObserver(this))
        //监听话题列表变化
        viewModel.topics.observe(this, LetterCreatorTopicListObserver(this))

        viewModel.circleLoading.observe(this, LetterCreatorDrawerObserver(this))

        // The loading state of the upload view model has its own observer, apart from the letter
        // view model's loading state above.
        imageViewModel.circleLoading.observe(this, LetterCreatorDrawerShowObserver(this))

        //发布按钮响应点击事件
        binding.publishButton.setOnClickListener(ThrottleClickListener(500L, TimeUnit.MILLISECONDS) {
            //先判断该信件内容是否满足发布条件
            if (viewModel.isPublishable()) {
                //满足时先上传图片，上传成功后发表
                imageViewModel.callback = { status, images ->
                    if (status == ImageUploadViewModel.Status.SUCCESS) {
                        // Only after a successful upload is the letter published with the uploaded
                        // images, and the screen closes when publishing completes.
                        viewModel.publish(images) {
                            finish()
                        }
                    } else {
                        // On failure the loading dialog is closed and the user may try again.
                        loadingDialog.dismissSafely()
                        postToast("图片上传失败，请稍后重试")
                    }
                }
                // An upload is started only when not all images have been uploaded yet; it shows
                // the loading state and then uploads the current list, or an empty list when there
                // is none.
                if (!imageViewModel.checkAllSuccess()) {
                    imageViewModel.circleLoading.postValue(true)
                    imageViewModel.setImages(viewModel.items.value.orEmpty())
                }
            } else if (viewModel.isBookMissing()) {
                //不满足时根据状态提示
                postToast("请添加图书")
            }
        })

        //编辑框
        binding.titleInput.addTextChangedListener(LetterCreatorTextWatcher(this))
    }

    /**
     * 有填写内容时返回前先弹窗确认
     */
    override fun onBackPressed() {
        val content = viewModel.content.get()
        // With no text, or only whitespace, the screen closes at once; otherwise the user must
        // confirm that the text will be discarded.
        if (content.isNullOrBlank()) {
            super.onBackPressed()
        } else {
            CommonAlertDialog().also {
                it.title = "填写的内容将清空，确定要返回吗？"
                it.setNegativeButton("取消") { it.dismissSafely() }
                it.setPositiveButton("清空并返回") {
                    it.dismissSafely()
                    finish()
                }
            }.showSafely(supportFragmentManager)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs on MainScope with the IO dispatcher instead of the activity's own scope, so
        // it is not cancelled while the activity is being destroyed, and it uses the application
        // context for that reason.
        MainScope().launch(Dispatchers.IO) {
            //清理缓存
            ApplicationHolder.application.run {
                // Only plain files are deleted in each folder; subfolders and their contents are
                // left in place.
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()?.forEach {
                    if (it.isFile) {
                        it.delete()
                    }
                }

                getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.listFiles()?.forEach {
                    if (it.isFile) {
                        it.delete()
                    }
                }

                getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.listFiles()?.forEach {
                    if (it.isFile) {
                        it.delete()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The route is built with the same path as this class's Route annotation; the book, topic
         * and letter type are passed as serializables, and each may be null.
         */
        fun start(
            context: Context,
            letterType: LetterType?,
            defaultTopic: TopicBean? = null,
            defaultBook: BookBean? = null,
            recommend: Int = 0
        ) {
            ARouter.getInstance().build("/creator/letter")
                .withSerializable("letterType", letterType)
                .withSerializable("defaultTopic", defaultTopic)
                .withSerializable("defaultBook", defaultBook)
                .withInt("recommend", recommend)
                .navigation()
        }
    }
}
