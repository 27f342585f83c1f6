package com.zensavo.dralalor

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber
import kotlin.reflect.KClass

/**
 * Shared log-message helpers: the app's error lines (prefix + cause, handed to Timber by the
 * caller), the SDK's tagged log lines (parts joined, logged under the tag given last), and the
 * checks the Koin definitions run on their receiver and parameters.
 */
object LogMessages {

    // Error messages: the prefix followed by the error (or value) as the caller hands it to Timber.
    @JvmStatic fun concat(prefix: String, value: Any?): String = prefix + value
    @JvmStatic fun message(prefix: String, error: Throwable?): String = prefix + error
    @JvmStatic fun withThrowable(prefix: String, error: Throwable?): String = prefix + error
    @JvmStatic fun messageWithError(prefix: String, error: Throwable?): String = prefix + error
    @JvmStatic fun format(prefix: String, error: Throwable?): String = prefix + error
    @JvmStatic fun buildMessage(prefix: String, error: Throwable?): String = prefix + error
    @JvmStatic fun getHandlingErrorWhileObservingLogMsg(what: String): String =
        "Error while observing $what maps, handling it as none"

    // Tagged log lines: every part but the last is joined, the last is the tag.
    @JvmStatic fun logWithPrefix(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logPrefixed(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logTagged(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logLabeledValue(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logAppended(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun warnJoined(prefix: String?, value: Any?, tag: String?) = warning(tag, prefix, value)
    @JvmStatic fun warn(prefix: String?, value: Any?, tag: String?) = warning(tag, prefix, value)
    @JvmStatic fun w(prefix: String?, value: Any?, tag: String?) = warning(tag, prefix, value)
    @JvmStatic fun logError(prefix: String?, value: Any?, tag: String?) = err(tag, prefix, value)
    @JvmStatic fun logFailure(prefix: String?, value: Any?, tag: String?) = err(tag, prefix, value)
    @JvmStatic fun logRetryCount(prefix: String?, count: Int, tag: String?) = info(tag, prefix, count)
    @JvmStatic fun logWithValue(prefix: Any?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logConcat(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logConcat(prefix1: String?, value1: Any?, prefix2: String?, value2: Any?, tag: String?) = info(tag, prefix1, value1, prefix2, value2)
    @JvmStatic fun concatAndLog(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun concatAndLog(prefix1: String?, value1: Any?, prefix2: String?, value2: Any?, tag: String?) = info(tag, prefix1, value1, prefix2, value2)
    @JvmStatic fun logJoined(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logJoined(prefix1: String?, value1: Any?, prefix2: String?, value2: Any?, tag: String?) = info(tag, prefix1, value1, prefix2, value2)
    @JvmStatic fun logWithTwoValues(prefix1: String?, value1: Any?, prefix2: String?, value2: Any?, tag: String?) = info(tag, prefix1, value1, prefix2, value2)
    @JvmStatic fun logTwoLabeledValues(prefix1: String?, value1: Any?, prefix2: String?, value2: Any?, tag: String?) = info(tag, prefix1, value1, prefix2, value2)
    @JvmStatic fun logFivePart(prefix1: String?, value1: Any?, prefix2: String?, value2: Any?, tag: String?) = info(tag, prefix1, value1, prefix2, value2)

    // Number first, then the prefix it follows.
    @JvmStatic fun logState(value: Int, prefix: String?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logWithNumber(value: Long, prefix: String?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logWithCode(value: Long, prefix: String?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logResultCode(value: Any?, prefix: String?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logCount(count: Int, prefix: String?, tag: String?) = info(tag, prefix, count)

    // The parts go into the caller's builder, which is then logged whole.
    @JvmStatic fun appendAndLog(builder: StringBuilder, value: Any?, tag: String?) = info(tag, builder.append(value))
    @JvmStatic fun appendAndLog(builder: StringBuilder, value: Any?, suffix: String?, tag: String?) =
        info(tag, builder.append(value).append(suffix))
    @JvmStatic fun appendPairAndLog(builder: StringBuilder, label: String?, value: Any?, tag: String?) =
        info(tag, builder.append(label).append(value))
    @JvmStatic fun appendSuffixAndLog(prefix: String?, value: Any?, tag: String?) = info(tag, prefix, value)
    @JvmStatic fun logBuilder(builder: StringBuilder, value: Any?, tag: String?) = info(tag, builder.append(value))
    @JvmStatic fun logBuilderWithInt(builder: StringBuilder, value: Int, tag: String?) = info(tag, builder.append(value))

    private fun join(parts: Array<out Any?>): String = parts.joinToString("") { it.toString() }
    private fun info(tag: String?, vararg parts: Any?) { Timber.tag(tag.orEmpty()).i(join(parts)) }
    private fun warning(tag: String?, vararg parts: Any?) { Timber.tag(tag.orEmpty()).w(join(parts)) }
    private fun err(tag: String?, vararg parts: Any?) { Timber.tag(tag.orEmpty()).e(join(parts)) }

    // Koin definitions: the receiver and the parameters are checked not null (under the names
    // the definition gives them) before the result is handed back.
    @JvmStatic fun checkedScope(receiver: Scope, receiverName: String, params: ParametersHolder, paramsName: String, scope: Scope): Scope {
        checkNotNull(receiver, receiverName); checkNotNull(params, paramsName)
        return scope
    }

    @JvmStatic fun <T : Any> checkedClass(receiver: Scope, receiverName: String, params: ParametersHolder, paramsName: String, type: Class<T>): KClass<T> {
        checkNotNull(receiver, receiverName); checkNotNull(params, paramsName)
        return type.kotlin
    }

    @JvmStatic fun <T : Any> checkedKClass(receiver: Scope, receiverName: String, params: ParametersHolder, paramsName: String, type: Class<T>): KClass<T> =
        checkedClass(receiver, receiverName, params, paramsName, type)

    private fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Indexes the factory in the module (as `factory { }` does) and returns its definition. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic fun <T> addFactory(module: Module, factory: InstanceFactory<T>, definitionModule: Module, definitionFactory: InstanceFactory<T>): KoinDefinition<T> {
        module.indexPrimaryType(factory)
        return KoinDefinition(definitionModule, definitionFactory)
    }

    @JvmStatic fun <T> registerFactory(module: Module, factory: InstanceFactory<T>, definitionModule: Module, definitionFactory: InstanceFactory<T>): KoinDefinition<T> =
        addFactory(module, factory, definitionModule, definitionFactory)
}
