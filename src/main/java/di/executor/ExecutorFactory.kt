/*
 * Supplies an executor-backed component chosen by a fixed kind code. Each of the four shared
 * instances in the companion carries one code. create looks up the Executor registered in the
 * container under the matching qualifier, casts it to Executor and passes it to
 * Futures.toDispatcher. An instance holds nothing but its code, so the same shared instance can
 * answer repeated create calls.
 */
package di.executor

import components.ComponentFactory
import components.Qualified
import concurrency.Futures
import container.ComponentContainer
import java.util.concurrent.Executor
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor

/**
 * Component factory that resolves the [Executor] registered under the qualifier
 * selected by [kind] and converts it with [Futures.toDispatcher].
 */
internal class ExecutorFactory(
    private val kind: Int,
) : ComponentFactory {
    /**
     * Codes 0 to 2 pick the blocking, lightweight and background qualifiers. Every other value,
     * including K_UI (3), falls into else and resolves UiExecutor, so ExecutorFactory(7) behaves
     * like UI. The cast throws ClassCastException if the container returns something that is not
     * an Executor.
     */
    override fun create(c: ComponentContainer): Any =
        when (kind) {
            K_BLOCKING -> {
                val resolved =
                    c.get(
                        Qualified(
                            BlockingExecutor::class.java,
                            Executor::class.java,
                        ),
                    )
                Futures.toDispatcher(resolved as Executor)
            }
            K_LIGHTWEIGHT -> {
                val resolved =
                    c.get(
                        Qualified(
                            LightweightExecutor::class.java,
                            Executor::class.java,
                        ),
                    )
                Futures.toDispatcher(resolved as Executor)
            }
            K_BACKGROUND -> {
                val resolved =
                    c.get(
                        Qualified(
                            BackgroundExecutor::class.java,
                            Executor::class.java,
                        ),
                    )
                Futures.toDispatcher(resolved as Executor)
            }
            else -> {
                val resolved =
                    c.get(
                        Qualified(
                            UiExecutor::class.java,
                            Executor::class.java,
                        ),
                    )
                Futures.toDispatcher(resolved as Executor)
            }
        }

    /**
     * The kind codes are private, so callers outside this class choose a qualifier through these
     * four instances rather than by number.
     */
    companion object {
        private const val K_BLOCKING = 0
        private const val K_LIGHTWEIGHT = 1
        private const val K_BACKGROUND = 2
        private const val K_UI = 3

        val BLOCKING = ExecutorFactory(K_BLOCKING)
        val LIGHTWEIGHT = ExecutorFactory(K_LIGHTWEIGHT)
        val BACKGROUND = ExecutorFactory(K_BACKGROUND)
        val UI = ExecutorFactory(K_UI)
    }
}
