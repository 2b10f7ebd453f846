/*
 * Objective row of a linear solver. It holds goal variables, each weighted by nine coefficients
 * stored on the variable itself. addVariable and removeVariable keep the goal list and each
 * variable's inGoal flag in step. updateFromRow substitutes a pivoted row into the goal: it merges
 * or adds coefficient vectors and drops variables whose vector becomes zero. getPivotCandidate
 * then picks the variable whose vector compares lowest. One VariableView is repointed as a cursor
 * by several methods, so those calls must not interleave.
 */
package com.raltevo.android.vhbuildertools.solver;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.Arrays;

public class GoalRow extends Row {
    /**
     * Goal variables in list order; only the first mNumGoals entries are live.
     */
    public SolverVariable[] mArrayGoals;
    /**
     * Scratch buffer used to copy and sort the goals before they are written back into
     * mArrayGoals.
     */
    public SolverVariable[] mGoalVariables;
    public int mNumGoals;
    /**
     * Single cursor that methods point at each variable in turn instead of allocating a new view.
     */
    public final VariableView goalView;

    public GoalRow(Cache cache) {
        super(cache);
        // Starts with room for 128 goals; addVariable doubles the capacity when it is full.
        this.mArrayGoals = new SolverVariable[128];
        this.mGoalVariables = new SolverVariable[128];
        this.mNumGoals = 0;
        this.goalView = new VariableView(this);
    }

    public final void addVariable(SolverVariable variable) {
        int length = this.mArrayGoals.length;
        int count = this.mNumGoals;
        // Grows when the next add would overflow: 128 slots become 256, and the scratch buffer is
        // rebuilt from the grown array at twice that size, 512.
        if (count + 1 > length) {
            SolverVariable[] goals = this.mArrayGoals;
            int oldLength = goals.length;
            int newLength = oldLength * 2;
            this.mArrayGoals = Arrays.copyOf(goals, newLength);
            this.mGoalVariables = Arrays.copyOf(this.mArrayGoals, this.mArrayGoals.length * 2);
        }
        SolverVariable[] goals2 = this.mArrayGoals;
        int index = this.mNumGoals;
        goals2[index] = variable;
        int newCount = index + 1;
        this.mNumGoals = newCount;
        if (newCount > 1 && goals2[index].id > variable.id) {
            int k = 0;
            for (int i = 0; i < this.mNumGoals; i++) {
                this.mGoalVariables[i] = this.mArrayGoals[i];
            }
            Arrays.sort(this.mGoalVariables, 0, this.mNumGoals, new VariableComparator(this));
            while (k < this.mNumGoals) {
                this.mArrayGoals[k] = this.mGoalVariables[k];
                k++;
            }
        }
        // Setting inGoal makes updateFromRow merge into this variable's coefficients instead of
        // adding it a second time.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    @Override
    public final SolverVariable getPivotCandidate(boolean[] excluded) {
        SolverVariable candidate = null;
        int best = -1;
        for (int i = 0; i < this.mNumGoals; i++) {
            SolverVariable variable = this.mArrayGoals[i];
            // The excluded array is indexed by variable id, so it must be longer than the largest
            // goal id.
            if (!excluded[variable.id]) {
                VariableView view = this.goalView;
                view.variable = variable;
                int k = 8;
                if (best == -1) {
                    // first candidate: its highest non-zero strength must be negative
                    while (true) {
                        if (k >= 0) {
                            float value = view.variable.coefficients[k];
                            if (value > 0.0f) {
                                break;
                            }
                            if (value < 0.0f) {
                                best = i;
                                break;
                            }
                            k--;
                        } else {
                            break;
                        }
                    }
                } else {
                    // A later candidate wins when, scanning from index 8 down, its first
                    // coefficient that differs from the current best's is smaller. For example,
                    // best -1 and candidate -2 at index 8 make the candidate best, while equal
                    // vectors keep the earlier one.
                    SolverVariable current = this.mArrayGoals[best];
                    while (true) {
                        if (k >= 0) {
                            float bestValue = current.coefficients[k];
                            float value = view.variable.coefficients[k];
                            if (value != bestValue) {
                                if (value < bestValue) {
                                    best = i;
                                }
                                break;
                            } else {
                                k--;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Returns null when no unexcluded goal has a negative leading coefficient.
        if (best != -1) {
            candidate = this.mArrayGoals[best];
        }
        return candidate;
    }

    @Override
    public final boolean isEmpty() {
        return this.mNumGoals == 0;
    }

    public final void removeVariable(SolverVariable solverVariable) {
        // Removes only the first match and shifts the later goals left to keep their order; an
        // absent variable leaves the row unchanged.
        for (int i = 0; i < this.mNumGoals; i++) {
            if (this.mArrayGoals[i] == solverVariable) {
                for (int k = i; k < this.mNumGoals - 1; k++) {
                    SolverVariable[] goals = this.mArrayGoals;
                    goals[k] = goals[k + 1];
                }
                this.mNumGoals--;
                solverVariable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String str = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.mNumGoals; i++) {
            VariableView variableView = this.goalView;
            variableView.variable = this.mArrayGoals[i];
            str = str + variableView + " ";
        }
        return str;
    }

    @Override
    public final void updateFromRow(LinearSystem linearSystem, Row row, boolean flag) {
        // A row without a pivot contributes nothing.
        SolverVariable pivot = row.pivotVariable;
        if (pivot == null) {
            return;
        }
        ArrayRow arrayRow = row.arrayRow;
        int size = arrayRow.getCurrentSize();
        int index = 0;
        while (index < size) {
            SolverVariable variable = arrayRow.getVariable(index);
            float value = arrayRow.getVariableValue(index);
            VariableView view = this.goalView;
            view.variable = variable;
            boolean inGoal = view.variable.inGoal;
            float[] pivotCoefficients = pivot.coefficients;
            // For a variable already in the goal, adds value times the pivot's coefficients; for
            // example, pivot 2 and value -0.5 at one index add -1. Entries under 1e-4 in magnitude
            // are snapped to zero, and a fully zero vector removes the variable.
            if (inGoal) {
                int allZero = 1;
                for (int i = 0; i < 9; i++) {
                    SolverVariable target = view.variable;
                    float[] coefficients = target.coefficients;
                    coefficients[i] = (pivotCoefficients[i] * value) + coefficients[i];
                    if (Math.abs(coefficients[i]) < 1.0E-4f) {
                        view.variable.coefficients[i] = 0.0f;
                    } else {
                        allZero = 0;
                    }
                }
                if (allZero != 0) {
                    GoalRow.this.removeVariable(view.variable);
                }
            } else {
                // For a new goal, its coefficients are overwritten with the pivot's scaled by
                // value, with tiny results snapped to zero, before it is appended.
                for (int i = 0; i < 9; i++) {
                    if (pivotCoefficients[i] != 0.0f) {
                        float scaled = pivotCoefficients[i] * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        view.variable.coefficients[i] = scaled;
                    } else {
                        view.variable.coefficients[i] = 0.0f;
                    }
                }
                GoalRow.this.addVariable(view.variable);
            }
            index++;
            // The constant grows by row.constant times value once for each row entry.
            this.constant = (row.constant * value) + this.constant;
        }
        // The pivot leaves the goal last, after its substitution has been folded into the other
        // variables.
        removeVariable(pivot);
    }

    public class VariableView {
        public SolverVariable variable;

        public VariableView(GoalRow goalRow) {
        }

        @Override
        public final String toString() {
            String str = "[ ";
            if (this.variable != null) {
                for (int i = 0; i < 9; i++) {
                    StringBuilder builder = new StringBuilder(str);
                    builder.append(this.variable.coefficients[i]);
                    builder.append(" ");
                    str = builder.toString();
                }
            }
            StringBuilder result = ExpressionHelpers.buildPair(str, "] ");
            result.append(this.variable);
            return result.toString();
        }
    }
}
