package app.navigation

import B5.j_2
import B5.t_2
import M1.B_2
import M1.w_2

import P9.C_2
import P9.E_2
import P9.F_2
import P9.M_2
import P9.P_2
import P9.Q_2
import P9.X_2
import P9.Z_2
import P9.y_2

import T1.b0_2

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.components.ComponentDiscoveryService
import com.google.gson.JsonIOException

import `j$`.util.Optional

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition
import kotlin.reflect.jvm.internal.impl.types.Variance

import o1.y0_2

import qa.I
import qa.J_2

import app.parcel.B1_2
import app.parcel.B2_2
import app.parcel.W1_2
import app.parcel.e1_2
import app.parcel.g1_2
import app.parcel.i1_2
import app.parcel.w1
import app.parcel.y2_2

import z9.x_2

class MultiTypeHolder :
  A5.i_2,
  B2_2,
  i1_2,
  x6.a_2,
  K6.o_2,
  K6.e_2,
  n.m_2,
  p7.a_2,
  x6.e_2,
  x6.d_2,
  x6.c_2,
  x6.b_2,
  T7.i_2,
  Fa.q_2 {
  // Selects which of the roles this instance plays and how [value] is interpreted.
  @JvmField
  var kind: Int = 0

  @JvmField
  var value: Any? = null

  constructor() : this(ComponentDiscoveryService::class.java, 11)

  constructor(kind: Int) {
    this.kind = kind
    value = when (kind) {
      14 -> CountDownLatch(1)
      19 -> Stack<Any?>()
      21 -> LinkedHashSet<Any?>()
      else -> CopyOnWriteArrayList<Any?>()
    }
  }

  constructor(settingsSource: A.g_2) {
    kind = 18
    value = l9.b_2.a
  }

  constructor(origin: t_2) : this(19)

  constructor(block: N8.n_2) {
    kind = 17
    value = block
  }

  constructor(swipeDismissBehavior: SwipeDismissBehavior<*>) {
    kind = 10
    swipeDismissBehavior.f = min(max(0.0f, 0.1f), 1.0f)
    swipeDismissBehavior.g = min(max(0.0f, 0.6f), 1.0f)

    swipeDismissBehavior.d = 0
  }

  constructor(source: Any?) : this(14)

  constructor(value: Any?, kind: Int) {
    this.kind = kind
    this.value = value
  }

  constructor(match: kotlin.text.g_2) {
    kind = 20
    value = match
  }

  fun enhanceType(
    type: Z_2,
    qualifiers: (Int) -> Any?,
    index: Int,
    keepRawArguments: Boolean,
  ): q9.c_2 {
    val original = type
    var changed = false
    if (ya.d_2.C(type)) {
      return q9.c_2(type, 1, false)
    }
    val result: q9.c_2
    if (type is y_2) {
      val isRaw = type is E_2
      val lower = enhanceSimpleType(
        type.e,
        qualifiers,
        index,
        TypeComponentPosition.FLEXIBLE_LOWER,
        isRaw,
        keepRawArguments,
      )
      val upper = enhanceSimpleType(
        type.i,
        qualifiers,
        index,
        TypeComponentPosition.FLEXIBLE_UPPER,
        isRaw,
        keepRawArguments,
      )
      if (lower.c || upper.c) {
        changed = true
      }
      val upperType = upper.d
      val upperEnhancement: C_2? = ya.d_2.s(upperType)
      val lowerType = lower.d
      var lowerEnhancement: C_2? = ya.d_2.s(lowerType)
      val enhancement: C_2?
      if (lowerEnhancement == null) {
        if (upperEnhancement == null) {
          enhancement = null
        } else {
          lowerEnhancement = upperEnhancement
          enhancement = if (upperEnhancement == null) {
            lowerEnhancement
          } else {
            kotlin.reflect.jvm.internal.impl.types.c_2.a(
              y3.f_2.T(lowerEnhancement),
              y3.f_2.p0(upperEnhancement),
            )
          }
        }
      } else {
        enhancement = if (upperEnhancement == null) {
          lowerEnhancement
        } else {
          kotlin.reflect.jvm.internal.impl.types.c_2.a(
            y3.f_2.T(lowerEnhancement),
            y3.f_2.p0(upperEnhancement),
          )
        }
      }
      val enhancedType: Z_2 = if (changed) {
        ya.d_2.Q(
          if (type is kotlin.reflect.jvm.internal.impl.load.java.lazy.types.c_2) {
            kotlin.reflect.jvm.internal.impl.load.java.lazy.types.c_2(lowerType, upperType)
          } else {
            kotlin.reflect.jvm.internal.impl.types.c_2.a(lowerType, upperType)
          },
          enhancement,
        )
      } else {
        original
      }
      result = q9.c_2(enhancedType, lower.b, changed)
    } else {
      if (type !is F_2) {
        throw NoWhenBranchMatchedException()
      }
      result = enhanceSimpleType(type, qualifiers, index, TypeComponentPosition.INFLEXIBLE, false, keepRawArguments)
    }
    return result
  }

  fun unregister(owner: Y4.a_2) {
    for (entry in value as CopyOnWriteArrayList<U5.c_2>) {
      if (entry.b === owner) {
        entry.c = true
        (value as CopyOnWriteArrayList<U5.c_2>).remove(entry)
      }
    }
  }

  fun logEvent(
    level: Int,
    message: String,
    list: List<*>,
    canBeIgnored: Boolean,
    isAutomatic: Boolean,
  ) {
    val logger: e1_2 =
      when (level - 1) {
        0 -> {
          val logs: g1_2 = ((value as w1).d as B1_2).S
          B1_2.k(logs)
          logs.W
        }
        1 -> {
          val service = (value as w1).d as B1_2
          if (canBeIgnored) {
            val logs: g1_2 = service.S
            B1_2.k(logs)
            logs.Q
          } else if (!isAutomatic) {
            val logs: g1_2 = service.S
            B1_2.k(logs)
            logs.R
          } else {
            val logs: g1_2 = service.S
            B1_2.k(logs)
            logs.P
          }
        }
        3 -> {
          val logs: g1_2 = ((value as w1).d as B1_2).S
          B1_2.k(logs)
          logs.X
        }
        4 -> {
          val service = (value as w1).d as B1_2
          if (canBeIgnored) {
            val logs: g1_2 = service.S
            B1_2.k(logs)
            logs.T
          } else if (!isAutomatic) {
            val logs: g1_2 = service.S
            B1_2.k(logs)
            logs.U
          } else {
            val logs: g1_2 = service.S
            B1_2.k(logs)
            logs.S
          }
        }
        else -> {
          val logs: g1_2 = ((value as w1).d as B1_2).S
          B1_2.k(logs)
          logs.V
        }
      }

    when (list.size) {
      1 -> logger.c(list[0], message)
      2 -> logger.d(list[0], list[1], message)
      3 -> logger.e(message, list[0], list[1], list[2])
      else -> logger.b(message)
    }
  }

  override fun a(
    subPath: String?,
    requestCode: Int,
    exception: Throwable?,
    bytes: ByteArray?,
    map: Map<*, *>?,
  ) {
    (value as y2_2).l(subPath, requestCode, exception, bytes, map)
  }

  override fun b(o: Any?): Any? {
    val key = o as I
    return Optional.ofNullable((value as Fa.q_2).b(key))
  }

  override fun c(timeUs: Long): Long {
    return 0L
  }

  override fun d(
    positionUs: Long,
    toleranceUs: Long,
  ): Long {
    return 0L
  }

  override fun e(eventName: String?, params: Bundle?) {
    if (!TextUtils.isEmpty(eventName)) {
      throw IllegalStateException("Unexpected call on client side")
    }
    val service = value as W1_2
    service.C("auto", "_err", params, true, true, System.currentTimeMillis())
  }

  override fun f(
    positionUs: Long,
    toleranceUs: Long,
  ) = toleranceUs

  override fun g(
    positionUs: Long,
    toleranceUs: Long,
  ): Long {
    return 0L
  }

  override fun h() {
    (value as CountDownLatch).countDown()
  }

  override fun i(result: Any?) {
    (value as CountDownLatch).countDown()
  }

  override fun j(
    startTimeUs: Long,
    endTimeUs: Long,
  ): Long {
    return -9223372036854775807L
  }

  override fun k(index: Long): j_2 {
    return value as j_2
  }

  override fun l(): Boolean {
    return true
  }

  override fun m(): Long {
    return 0L
  }

  override fun n(
    view: View,
    windowInsets: y0_2,
    relativePadding: b0_2,
  ): y0_2 {
    val bottom = relativePadding.d
    relativePadding.d = windowInsets.a() + bottom
    val isRtl = view.layoutDirection == 1
    val insetLeft = windowInsets.b()
    val insetRight = windowInsets.c()
    relativePadding.a += if (isRtl) insetRight else insetLeft
    relativePadding.c += if (isRtl) insetLeft else insetRight
    view.setPaddingRelative(relativePadding.a, relativePadding.b, relativePadding.c, relativePadding.d)
    return windowInsets
  }

  override fun o(index: Long): Long {
    return 1L
  }

  override fun p(params: Bundle?) {
    ((value as i7.b_2) as i7.c_2).a("clx", "_ae", params)
  }

  override fun q(
    positionUs: Long,
    toleranceUs: Long,
  ): Long {
    return 1L
  }

  // Returns true when the selected item's destination was not reached.
  override fun r(
    menu: n.o_2,
    item: MenuItem,
  ): Boolean {
    val listener = (value as com.google.android.material.navigation.d_2).P
    if (listener != null) {
      val navController = (listener as q1.d_2).e as androidx.navigation.d_2
      val currentDestination = navController.f()!!
      val graph: w_2 = currentDestination.e!!
      val itemId = item.itemId
      val enterAnim: Int
      val exitAnim: Int
      val popEnterAnim: Int
      val popExitAnim: Int
      if (graph.w(itemId, true) is M1.b_2) {
        enterAnim = 2130772000
        exitAnim = 2130772001
        popEnterAnim = 2130772002
        popExitAnim = 2130772003
      } else {
        enterAnim = 2130837538
        exitAnim = 2130837539
        popEnterAnim = 2130837540
        popExitAnim = 2130837541
      }
      val popUpToId: Int
      val saveState: Boolean
      if ((item.order and 0x30000) == 0) {
        popUpToId = androidx.navigation.f_2.b(navController.h()).R
        saveState = true
      } else {
        popUpToId = -1
        saveState = false
      }
      val navOptions = B_2(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
      try {
        navController.k(
          item.itemId,
          null,
          navOptions,
        )
        val destination = navController.f() ?: return true
        if (!x3.d_2.n(destination, item.itemId)) {
          return true
        }
      } catch (e: IllegalArgumentException) {
        return true
      }
    }
    return false
  }

  @Suppress("UNCHECKED_CAST")
  override fun s(): Any? {
    return when (kind) {
      15 -> {
        val type = value as Type
        if (type !is ParameterizedType) {
          throw JsonIOException("Invalid EnumMap type: " + (value as Type).toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
          throw JsonIOException("Invalid EnumMap type: " + (value as Type).toString())
        }
        // The key class is only known at runtime.
        EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
      }

      else -> {
        try {
          (value as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
          throw RuntimeException(
            "Failed to invoke " +
              value +
              " with no args",
            e,
          )
        } catch (e: InvocationTargetException) {
          throw RuntimeException(
            "Failed to invoke " +
              value +
              " with no args",
            e.targetException,
          )
        } catch (e: IllegalAccessException) {
          throw RuntimeException(
            "Unexpected IllegalAccessException occurred (Gson 2.9.1). " +
              "Certain ReflectionAccessFilter features require Java " +
              ">= 9" +
              " to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
            e,
          )
        }
      }
    }
  }

  override fun t(o: Any?): Task<*> = m3.e_2.u(true)

  override fun u(
    menu: n.o_2,
  ) {
  }

  override fun v(task: Task<*>): Any? {
    val list = ArrayList<Any?>()
    list.addAll(value as Collection<*>)
    return m3.e_2.u(list)
  }

  override fun w(exception: Exception) {
    (value as CountDownLatch).countDown()
  }

  @Synchronized
  fun removeRoute(route: J_2) {
    (value as MutableSet<J_2>).remove(route)
  }

  // Pushes a piece onto the stack of rope pieces, merging smaller neighbours so the stack stays balanced.
  fun balance(piece: z9.f_2) {
    if (piece.n()) {
      val size = piece.size()
      val lengths = x_2.R
      var index = Arrays.binarySearch(lengths, size)
      if (index < 0) {
        index++
        index = -index - 1
      }
      val limit = lengths[index + 1]
      if (!(value as Stack<*>).isEmpty() && ((value as Stack<*>).peek() as z9.f_2).size() < limit) {
        val smallerLimit = lengths[index]
        var left = (value as Stack<*>).pop() as z9.f_2
        while (!(value as Stack<*>).isEmpty() && ((value as Stack<*>).peek() as z9.f_2).size() < smallerLimit) {
          val next = (value as Stack<*>).pop() as z9.f_2
          left = x_2(next, left)
        }
        var rope = x_2(left, piece)
        while (!(value as Stack<*>).isEmpty()) {
          val ropeLengths = x_2.R
          var ropeIndex = Arrays.binarySearch(ropeLengths, rope.e)
          if (ropeIndex < 0) {
            ropeIndex++
            ropeIndex = -ropeIndex - 1
          }
          ropeIndex++
          val nextLimit = ropeLengths[ropeIndex]
          if (((value as Stack<*>).peek() as z9.f_2).size() >= nextLimit) {
            break
          }
          val next = (value as Stack<*>).pop() as z9.f_2
          rope = x_2(next, rope)
        }
        (value as Stack<Any?>).push(rope)
        return
      }
      (value as Stack<Any?>).push(piece)
    } else {
      if (piece !is x_2) {
        val className = piece.javaClass.toString()
        val capacity = className.length + 49
        val message = b0.i_2.l(StringBuilder(capacity), "Has a new type of ByteString been created? Found ", className)
        throw IllegalArgumentException(message)
      }
      balance(piece.i)
      balance(piece.v)
    }
  }

  fun enhanceSimpleType(
    type: F_2,
    qualifiers: (Int) -> Any?,
    index: Int,
    position: TypeComponentPosition,
    isRawBound: Boolean,
    keepRawArguments: Boolean,
  ): q9.d_2 {
    val inflexible = TypeComponentPosition.INFLEXIBLE
    if (position == inflexible && type.k0().isEmpty()) {
      return q9.d_2(type, 1, false)
    }
    val classifier: a9.h_2 = type.l0().j() ?: return q9.d_2(type, 1, false)
    val typeQualifiers = qualifiers(index) as q9.e_2
    var converted: q9.b_2? = null
    if (position != inflexible && classifier is a9.f_2) {
      when (typeQualifiers.b) {
        MutabilityQualifier.READ_ONLY -> if (position == TypeComponentPosition.FLEXIBLE_LOWER) {
          val mutableToReadOnly = Z8.d_2.j
          if (mutableToReadOnly.containsKey(B9.c_2.g(classifier))) {
            val readOnlyName = mutableToReadOnly[B9.c_2.g(classifier)] as y9.c_2?
              ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
            val readOnlyClass =
              kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(classifier).i(readOnlyName)
            converted = q9.b_2(readOnlyClass, q9.n_2.b)
          }
        }
        MutabilityQualifier.MUTABLE -> if (position == TypeComponentPosition.FLEXIBLE_UPPER) {
          val readOnlyToMutable = Z8.d_2.k
          if (readOnlyToMutable.containsKey(B9.c_2.g(classifier))) {
            val mutableClass = Z8.e_2.b(classifier)
            converted = q9.b_2(mutableClass, q9.n_2.b)
          }
        }
        else -> {}
      }
    }
    val classifierResult = converted ?: q9.b_2(classifier, null)
    val enhancedClassifier = classifierResult.a as a9.h_2
    val typeConstructor: M_2 = enhancedClassifier.e()
    var nextIndex = index + 1
    val classifierAnnotations: b9.g_2? = classifierResult.b
    var argumentsChanged = classifierAnnotations != null
    val arguments: List<*>
    if (keepRawArguments && isRawBound) {
      nextIndex = type.k0().size + nextIndex
      arguments = type.k0()
    } else {
      arguments = type.k0().mapIndexed { argIndex, argument ->
        val projection = argument as P_2
        val enhancedArgument: Q_2
        if (projection.d()) {
          val argumentQualifiers = qualifiers(nextIndex) as q9.e_2
          nextIndex++
          if (argumentQualifiers.a == NullabilityQualifier.NOT_NULL && !isRawBound) {
            val argumentType: Z_2 = projection.b().o0()
            val notNullType: Z_2 = X_2.g(argumentType, false)
            val variance: Variance = projection.c()
            enhancedArgument = kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.e(
              notNullType,
              variance,
              typeConstructor.parameters[argIndex] as a9.P_2,
            )
          } else {
            enhancedArgument = X_2.j(enhancedClassifier.e().parameters[argIndex] as a9.P_2)
          }
        } else {
          val enhanced = enhanceType(projection.b().o0(), qualifiers, nextIndex, keepRawArguments)
          argumentsChanged = argumentsChanged || enhanced.c
          nextIndex += enhanced.b
          val enhancedType: C_2 = enhanced.a()
          val variance: Variance = projection.c()
          enhancedArgument = kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.e(
            enhancedType,
            variance,
            typeConstructor.parameters[argIndex] as a9.P_2,
          )
        }
        enhancedArgument
      }
    }
    val nullabilityResult: q9.b_2 = if (position != inflexible) {
      when (typeQualifiers.a) {
        NullabilityQualifier.NULLABLE -> q9.b_2(true, q9.n_2.a)
        NullabilityQualifier.NOT_NULL -> q9.b_2(false, q9.n_2.a)
        else -> q9.b_2(type.m0(), null)
      }
    } else {
      q9.b_2(type.m0(), null)
    }
    val nullable = nullabilityResult.a as Boolean
    val nullabilityAnnotations: b9.g_2? = nullabilityResult.b
    val subtreeSize = nextIndex - index
    if (!argumentsChanged && nullabilityAnnotations == null) {
      return q9.d_2(type, subtreeSize, false)
    }
    val annotations = listOfNotNull(type.annotations, classifierAnnotations, nullabilityAnnotations)
    val size = annotations.size
    if (size == 0) {
      throw IllegalStateException("At least one Annotations object expected")
    }
    val simpleType: F_2 = kotlin.reflect.jvm.internal.impl.types.c_2.c(
      if (size != 1) {
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2(annotations.toList())
      } else {
        annotations.single()
      },
      typeConstructor,
      arguments,
      nullable,
    )
    var enhancedType: Z_2 = simpleType
    if (typeQualifiers.c) {
      enhancedType = q9.f_2(simpleType)
    }
    val finalType = if (nullabilityAnnotations != null && typeQualifiers.d) ya.d_2.Q(type, enhancedType) else enhancedType
    return q9.d_2(finalType as F_2, subtreeSize, true)
  }
}
