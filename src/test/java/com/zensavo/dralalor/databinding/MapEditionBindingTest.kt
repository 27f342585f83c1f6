package com.zensavo.dralalor.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapEditionBindingTest {

    @Test
    fun inflateBindsTheScreenAndItsIncludedActions() {
        val binding = FragmentMapEditionPostExploreBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        // The included actions layout is bound through its own binding, under the include's id.
        assertSame(binding.root, binding.vMapEditionActions.root.parent)
        assertSame(binding.root, binding.btMapEditionNext.parent)
        assertSame(binding.vMapEditionActions.root, binding.vMapEditionActions.splitIcon.parent)
    }
}
