/*
 * Maps an upstream value for the appliance manager according to caseIndex. Case 0 casts the input
 * to a Product and returns whatever validateProduct gives. Every other index expects a validity
 * result. It wraps an ActionDispatcher (27), holding the cache data source and a one-item list
 * with that appliance, in a Completable, and returns the result of m called with an
 * ActionDispatcher (10) for the manager and the appliance.
 */
package app.dispatch3

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.appliance.CacheIotApplianceLocalDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromAction
import kotlin.Function1
import app.lambdas.ActionDispatcher

class DispatchFunction1(@JvmField public val manager: IotAppliancesManagerImpl, @JvmField
		public val `caseIndex`: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 -> {
      val product: Product = p1 as Product
      manager.validateProduct(product)
    }

    else -> {
      val validity: IotAppliancesManagerImpl.AspiIotApplianceValidity =
          p1 as IotAppliancesManagerImpl.AspiIotApplianceValidity
      // Only the AspiIotApplianceValid variant passes this cast; any other validity throws
      // ClassCastException here.
      val appliance: AspiIotAppliance =
          (validity as IotAppliancesManagerImpl.AspiIotApplianceValidity.AspiIotApplianceValid).appliance
      val manager: IotAppliancesManagerImpl = this.manager
      val cacheDataSource: CacheIotApplianceLocalDataSource = manager.cacheDataSource
      val list: List<AspiIotAppliance> = listOf(appliance)
      val completable: Completable = CompletableFromAction(ActionDispatcher(27, cacheDataSource, list))
      completable.m(ActionDispatcher(10, manager, appliance))
    }
  }
}
