/*
 * Groups UI states into passive and active sets of singleton objects, so a when can match one
 * whole group or a single state.
 */
package app.model

sealed class UiState {
    sealed class PassiveState : UiState() {
        object ReadyState : PassiveState()
        object ResumedState : PassiveState()
        object PausedState : PassiveState()
        object StoppedState : PassiveState()
    }

    sealed class ActiveState : UiState() {
        object LoadingState : ActiveState()
        object EmptyState : ActiveState()
        object ErrorState : ActiveState()
        object CancelledState : ActiveState()
        object SuccessState : ActiveState()
        object IdleState : ActiveState()
    }
}
