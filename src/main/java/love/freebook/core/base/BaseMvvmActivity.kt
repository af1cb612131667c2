/*
 * Replaces BaseActivity's plain inflation with data binding and a view model whose class is read
 * from the subclass's type arguments. configView resolves the view model, hands it the launching
 * intent and registers it as a lifecycle observer. It then binds the layout with the model set as
 * a variable and defers bindView until the activity is resumed.
 */
package love.freebook.core.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * description:  MVVM的Activity基类
 */
abstract class BaseMvvmActivity<Binding : ViewDataBinding, ViewModel : BaseMvvmViewModel> :
    BaseActivity() {

    lateinit var binding: Binding

    lateinit var viewModel: ViewModel

    abstract val viewModelId: Int

    override fun configView(savedInstanceState: Bundle?) {
        // The superclass chain is walked up to BaseMvvmActivity to find the view model class; index 1
        // is the ViewModel parameter.
        var type: Type? = javaClass.genericSuperclass
        // Each step unwraps a parameterized supertype to its raw class; for MainActivity extends
        // BaseMvvmActivity<MainBinding, MainVM>, the loop stops at once with MainVM at index 1.
        while (type != null && (type as? ParameterizedType)?.rawType != BaseMvvmActivity::class.java)
            type = (((type as? ParameterizedType)?.rawType ?: type) as? Class<*>)?.genericSuperclass
        // If the walk ends without a match, the base view model class is used.
        val modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<ViewModel>
        } else BaseMvvmViewModel::class.java
        // The provider is keyed on this activity, so the same instance survives configuration
        // changes and its intent is reassigned each time.
        viewModel = ViewModelProvider(this).get(modelClass) as ViewModel
        viewModel.intent = this.intent
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView<Binding>(this, layoutId3).apply {
            // A negative id skips setting the variable, which lets layouts with no view model
            // variable use this base.
            if (viewModelId >= 0)
                setVariable(viewModelId, viewModel)
            lifecycleOwner = this@BaseMvvmActivity
        }
        initImmersionBar()
        lifecycleScope.launchWhenResumed {
            bindView(binding.root)
        }
    }

}
