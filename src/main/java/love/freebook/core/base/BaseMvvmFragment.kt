/*
 * Data-binding counterpart of BaseMvvmActivity for fragments. onCreateView resolves the view model
 * class from the direct subclass of this base, passes it the fragment arguments and registers it
 * with the view lifecycle. It then inflates the binding and calls onBindingReady once the view is
 * resumed. bindView is made a final no-op so subclasses work with the typed binding instead, and
 * the binding is unbound when the view is destroyed.
 */
package love.freebook.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import java.lang.reflect.ParameterizedType

/**
 * description: MVVM的Fragment基类
 */
abstract class BaseMvvmFragment<V : ViewDataBinding, VM : BaseMvvmViewModel> : BaseFragment() {

    lateinit var binding: V

    lateinit var viewModel: VM

    abstract val viewModelId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Index 1 of the type arguments is VM; read from the class that extends this base directly.
        var cls: Class<*> = javaClass
        // For MyFragment extends BaseMvvmFragment<MyBinding, MyVM>, the loop exits immediately and
        // index 1 yields MyVM.
        while (cls.superclass != BaseMvvmFragment::class.java) cls = cls.superclass
        val type = cls.genericSuperclass
        val modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<VM>
        } else BaseMvvmViewModel::class.java
        // The provider is keyed on the fragment, not on its view, so the model outlives view
        // recreation and arguments is reassigned on each new view.
        viewModel = ViewModelProvider(this).get(modelClass) as VM
        viewModel.arguments = arguments
        // Registered on the view lifecycle, so the model sees a fresh series of states for each
        // recreated view.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId2,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.setVariable(viewModelId, viewModel)
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            onBindingReady(binding)
        }
        return binding.root
    }

    abstract fun onBindingReady(binding: V)

    final override fun bindView(view: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the binding from the destroyed view; the field keeps the old binding until the
        // next onCreateView replaces it.
        binding.unbind()
    }
}
