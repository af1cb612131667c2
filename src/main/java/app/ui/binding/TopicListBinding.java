/*
 * Binds a FlexboxLayout that includes one topic item layout three times, and fills those three
 * child bindings from the first three entries of a topic list. Setting the list ORs 0x8 into
 * dirtyFlags and requests a rebind. executeBindings then reads entries 0, 1 and 2, sets the
 * layout's visibility state from whether the list is null or empty, and runs each child's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are passed down to all three
 * children.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class TopicListBinding extends TopicsBaseBinding {

	public static final ViewDataBinding.IncludedLayouts includeBindings;

	static {
		// Four slots: 0 is the root layout, and 1 to 3 are the included topic bindings.
		includeBindings = new ViewDataBinding.IncludedLayouts(4);
		includeBindings.setIncludes(0,
			new String[]{"common_item_letter_topic_full", "common_item_letter_topic_full", "common_item_letter_topic_full"},
			new int[]{1, 2, 3},
			new int[]{R.layout.common_item_letter_topic_full,
			R.layout.common_item_letter_topic_full,
			R.layout.common_item_letter_topic_full});
	}

	public TopicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeBindings, null));
	}

	private TopicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three local fields, one per child binding, matching the cases of onFieldChange.
		super(bindingComponent, root, 3, (TopicBaseBinding) bindings[1], (TopicBaseBinding) bindings[2], (TopicBaseBinding) bindings[3]);
		this.topicLayout = (FlexboxLayout) bindings[0];
		this.topicLayout.setTag(null);
		// the included topic bindings belong to this binding
		if (firstTopic != null) {
			setContainedBinding(firstTopic);
		}
		if (secondTopic != null) {
			setContainedBinding(secondTopic);
		}
		if (thirdTopic != null) {
			setContainedBinding(thirdTopic);
		}
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	/**
	 * Bits: 0x1, 0x2 and 0x4 for the child bindings, 0x8 topics, 0x10 full rebind; 0x20 and 0x40
	 * are set only on the local copy in executeBindings.
	 */
	public long dirtyFlags = -1L;
	public final FlexboxLayout topicLayout;
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (dirtyFlags != 0) {
					return true;
				}
		}
		// The list counts as pending while any child still has work.
		if (firstTopic.hasPendingBindings()) {
			return true;
		}
		if (secondTopic.hasPendingBindings()) {
			return true;
		}
		if (thirdTopic.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 16L;
		}
		firstTopic.invalidateAll();
		secondTopic.invalidateAll();
		thirdTopic.invalidateAll();
		requestRebind();
	}
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		firstTopic.setLifecycleOwner(lifecycleOwner);
		secondTopic.setLifecycleOwner(lifecycleOwner);
		thirdTopic.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (6 == variableId) {
			// No observer is registered for the list, so only a new setVariable call rebinds it.
			this.topics = (List) variable;
			synchronized(this) {
				dirtyFlags |= 8L;
			}
			notifyPropertyChanged(6);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeFirstTopic((TopicBaseBinding) object, fieldId);
			case 1 :
				return onChangeSecondTopic((TopicBaseBinding) object, fieldId);
			case 2 :
				return onChangeThirdTopic((TopicBaseBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFirstTopic(TopicBaseBinding FirstTopic, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSecondTopic(TopicBaseBinding SecondTopic, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeThirdTopic(TopicBaseBinding ThirdTopic, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		List topics = this.topics;
		boolean topicsIsEmpty = true;
		TopicBean topicsGetValue = null;
		TopicBean topicsGetValue1 = null;
		TopicBean topicsGetValue2 = null;
		boolean topicsIsNull = false;

		// Runs when topics were set or a full rebind is due (0x18). getFromList returns null for
		// an index past the end, so a list of two topics leaves the third child with null.
		if ((dirtyFlags & 0x18L) != 0) {
			if (topics != null) {
				// read topics.get(1)
				topicsGetValue = (TopicBean) getFromList(topics, 1);
				// read topics.get(2)
				topicsGetValue2 = (TopicBean) getFromList(topics, 2);
				// read topics.get(0)
				topicsGetValue1 = (TopicBean) getFromList(topics, 0);
			}

			// read topics == null
			topicsIsNull = (topics) == (null);
			// The local copy gets 0x40 for a null list and 0x20 otherwise; 0x20 decides whether
			// size() is checked.
			if((dirtyFlags & 0x18L) != 0) {
				if(topicsIsNull) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
		}

		// read topics.size() == 0
		boolean topicsSizeIsZero = (dirtyFlags & 0x20L) != 0 && (topics != null ? topics.size() : 0) == 0;
		// Example: null keeps topicsIsEmpty at its default true, an empty list gives true, and [a,
		// b] gives false.
		if ((dirtyFlags & 0x18L) != 0) {
			if (!topicsIsNull) {
				topicsIsEmpty = topicsSizeIsZero;
			}
		}
		else {
			topicsIsEmpty = false;
		}
		if ((dirtyFlags & 0x18L) != 0) {
			ViewBindAdapter.setVisibilityState(this.topicLayout, topicsIsEmpty, false);
			this.firstTopic.setTopic(topicsGetValue1);
			this.secondTopic.setTopic(topicsGetValue);
			this.thirdTopic.setTopic(topicsGetValue2);
		}
		// Children run their own pending bindings on every pass, including the topics just set on
		// them.
		executeBindingsOn(firstTopic);
		executeBindingsOn(secondTopic);
		executeBindingsOn(thirdTopic);
	}
}
