package com.tortazo.threatmetrix.rl.crypto;

import android.content.Context;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LoaderThread extends Thread {
    // Counters shared by the obfuscated consistency checks below
    public static int modulus = 2;
    public static int multiplier = 3;
    public static int expectedResidue;
    public static int offset = 1;
    private int stage;
    private String className;
    private String methodName;
    private String argument;
    private Context context;
    private long threadId;

    public LoaderThread(int initialStage, String className, String methodName) {
        this.stage = initialStage;
        this.className = className;
        this.methodName = methodName;
        this.argument = "";
    }

    // Advances the stage, runs the target and always reports the final stage,
    // whether the target succeeded, threw, or failed with another exception.
    private void execute() {
        try {
            Throwable failure;
            Exception thrownException;
            Exception raisedException;
            failed: {
                InvocationTargetException invocationError;
                invocationFailed: {
                    exceptionCaught: {
                        int initialStage;
                        Exception error;
                        try {
                            try {
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    this.threadId = Thread.currentThread().getId();
                                    initialStage = this.stage;
                                } catch (InvocationTargetException ex) {
                                    invocationError = ex;
                                    break invocationFailed;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break exceptionCaught;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        Class<?> dispatchClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a88121b), (char) (PrimaryKeys.primaryKey() ^ 0x7a881217)));
                        String dispatchName = StringDecoder.decodeWithTwoKeys("",
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80f7),
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80ea));
                        Class[] dispatchParams = new Class[1];
                        Class<Integer> intType = int.class;
                        dispatchParams[0] = intType;
                        Method dispatchMethod = dispatchClass.getMethod(dispatchName, dispatchParams);
                        Object[] dispatchArgs = {initialStage};
                        Object dispatchResult;
                        try {
                            try {
                                try {
                                    dispatchResult = dispatchMethod.invoke(null, dispatchArgs);
                                } catch (InvocationTargetException ex) {
                                    try {
                                        throw ex.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationError = nested;
                                        break invocationFailed;
                                    }
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break exceptionCaught;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        int dispatchedStage = (Integer) dispatchResult;
                        int currentStage;
                        long currentThreadId;
                        try {
                            try {
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    currentStage = this.stage = dispatchedStage;
                                    currentThreadId = this.threadId;
                                } catch (InvocationTargetException ex) {
                                    invocationError = ex;
                                    break invocationFailed;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break exceptionCaught;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        Class<?> dispatchWithIdClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8074),
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80ee)));
                        String dispatchWithIdName = StringDecoder.decodeWithThreeKeys("",
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a881286), (char) (PrimaryKeys.primaryKey() ^ 0x7a88123b),
                                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2b8));
                        Class<Long> longType = long.class;
                        Method dispatchWithIdMethod = dispatchWithIdClass.getMethod(dispatchWithIdName, intType, longType);
                        Object[] dispatchWithIdArgs = {currentStage, currentThreadId};
                        Object dispatchWithIdResult;
                        try {
                            try {
                                try {
                                    dispatchWithIdResult = dispatchWithIdMethod.invoke(null, dispatchWithIdArgs);
                                } catch (InvocationTargetException ex) {
                                    try {
                                        throw ex.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationError = nested;
                                        break invocationFailed;
                                    }
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break exceptionCaught;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        int dispatchedWithIdStage = (Integer) dispatchWithIdResult;
                        try {
                            try {
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    this.stage = dispatchedWithIdStage;
                                } catch (InvocationTargetException ex) {
                                    invocationError = ex;
                                    break invocationFailed;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break exceptionCaught;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        Method invokeTargetMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d28c),
                                (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780dd)))
                                .getDeclaredMethod(StringDecoder.decodeWithTwoKeys("",
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a881257),
                                (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780dd)), null);
                        try {
                            try {
                                try {
                                    invokeTargetMethod.invoke(this, null);
                                } catch (InvocationTargetException ex) {
                                    try {
                                        throw ex.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationError = nested;
                                        break invocationFailed;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    className = "";
                                    methodName = "";
                                } catch (InvocationTargetException ex) {
                                    invocationError = ex;
                                    break invocationFailed;
                                }
                            } catch (Exception ex) {
                                error = ex;
                                break exceptionCaught;
                            }
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        Object[] completeArgs = new Object[2];
                        int stageValue = this.stage;
                        long threadIdValue = this.threadId;
                        Method completeMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2a8),
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a88121e)))
                                .getMethod(StringDecoder.decodeWithThreeKeys("",
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a88127c),
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d807d),
                                (char) (0x669780dd ^ QuaternaryKeys.quaternaryKey())), intType, longType);
                        completeArgs[0] = stageValue;
                        completeArgs[1] = threadIdValue;
                        Object completeResult;
                        finalDispatch: {
                            InvocationTargetException pending;
                            try {
                                try {
                                    completeResult = completeMethod.invoke(null, completeArgs);
                                    break finalDispatch;
                                } catch (InvocationTargetException ex) {
                                    pending = ex;
                                }
                            } catch (Exception ex) {
                                thrownException = ex;
                                throw thrownException;
                            }
                            throw pending.getCause();
                        }
                        long completedStage = this.stage = (Integer) completeResult;
                        Method notifyMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80bd),
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d809c),
                                (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780d8)))
                                .getMethod(StringDecoder.decodeWithThreeKeys("",
                                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d26a),
                                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2b6),
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80ee)), longType);
                        Object[] notifyArgs = {completedStage};
                        InvocationTargetException pending;
                        try {
                            try {
                                notifyMethod.invoke(null, notifyArgs);
                                return;
                            } catch (InvocationTargetException ex) {
                                pending = ex;
                            }
                        } catch (Exception ex) {
                            raisedException = ex;
                            throw raisedException;
                        }
                        throw pending.getCause();
                    }
                    // Any other exception: finish the stage without reporting
                    int errorStage = this.stage;
                    int currentMultiplier = LoaderThread.multiplier;
                    if ((offset + currentMultiplier) * currentMultiplier % modulus
                            != expectedResidue) {
                        LoaderThread.multiplier = 25;
                        Method residueMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780e4),
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a88121b)))
                                .getMethod(StringDecoder.decodeWithTwoKeys("",
                                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d808b),
                                (char) (PrimaryKeys.primaryKey() ^ 0x7a881219)), null);
                        Object residue;
                        try {
                            residue = residueMethod.invoke(null, null);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        expectedResidue = (Integer) residue;
                    }
                    Object[] notifyArgs = new Object[1];
                    Object[] completeArgs = new Object[2];
                    long currentThreadId = this.threadId;
                    Class<?> completeClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d248),
                            (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d236),
                            (char) (0x669780df ^ QuaternaryKeys.quaternaryKey())));
                    String completeName = StringDecoder.decodeWithThreeKeys("",
                            (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8014),
                            (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80a0),
                            (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2be));
                    Class[] completeParams = new Class[2];
                    completeParams[0] = int.class;
                    Class longType = completeParams[1] = long.class;
                    Method completeMethod = completeClass.getMethod(completeName, completeParams);
                    completeArgs[0] = errorStage;
                    completeArgs[1] = currentThreadId;
                    Object completeResult;
                    errorDispatch: {
                        InvocationTargetException pending;
                        try {
                            try {
                                completeResult = completeMethod.invoke(null, completeArgs);
                                break errorDispatch;
                            } catch (InvocationTargetException ex) {
                                pending = ex;
                            }
                        } catch (Exception ex) {
                            thrownException = ex;
                            throw thrownException;
                        }
                        throw pending.getCause();
                    }
                    long completedStage = this.stage = (Integer) completeResult;
                    Method notifyMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780dd),
                            (char) (PrimaryKeys.primaryKey() ^ 0x7a881217), (char) (PrimaryKeys.primaryKey() ^ 0x7a88121a)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("",
                            (char) (PrimaryKeys.primaryKey() ^ 0x7a88129e),
                            (char) (SecondaryKeys.secondaryKey() ^ 0xc97d805e),
                            (char) (PrimaryKeys.primaryKey() ^ 0x7a88121d)), longType);
                    notifyArgs[0] = completedStage;
                    InvocationTargetException pending;
                    try {
                        try {
                            notifyMethod.invoke(null, notifyArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            pending = ex;
                        }
                    } catch (Exception ex) {
                        thrownException = ex;
                        throw thrownException;
                    }
                    throw pending.getCause();
                }
                // The target threw: report its exception, then finish the stage
                Throwable targetException;
                try {
                    targetException = invocationError.getTargetException();
                } catch (Throwable ex) {
                    failure = ex;
                    break failed;
                }
                Method reportMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80bf),
                        (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780da)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8036),
                        (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2bd)),
                        Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d265), (char) (PrimaryKeys.primaryKey() ^ 0x7a881280),
                        (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2b9))));
                Object[] reportArgs = {targetException};
                try {
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                } catch (Throwable ex) {
                    failure = ex;
                    break failed;
                }
                int currentMultiplier = LoaderThread.multiplier;
                if ((offset + currentMultiplier) * currentMultiplier % modulus
                        != expectedResidue) {
                    LoaderThread.multiplier = 14;
                    Method residueMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (PrimaryKeys.primaryKey() ^ 0x7a881201),
                            (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8063),
                            (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780da)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780d0),
                            (char) (0x669780df ^ QuaternaryKeys.quaternaryKey())), null);
                    Object residue;
                    try {
                        residue = residueMethod.invoke(null, null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    expectedResidue = (Integer) residue;
                }
                Object[] notifyArgs = new Object[1];
                Object[] completeArgs = new Object[2];
                int errorStage = this.stage;
                long currentThreadId = this.threadId;
                Class<?> completeClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d212), (char) (PrimaryKeys.primaryKey() ^ 0x7a881254),
                        (char) (0x669780da ^ QuaternaryKeys.quaternaryKey())));
                String completeName = StringDecoder.decodeWithTwoKeys("",
                        (char) (PrimaryKeys.primaryKey() ^ 0x7a881223), (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80e5));
                Class[] completeParams = new Class[2];
                completeParams[0] = int.class;
                Class longType = completeParams[1] = long.class;
                Method completeMethod = completeClass.getMethod(completeName, completeParams);
                completeArgs[0] = errorStage;
                completeArgs[1] = currentThreadId;
                Object completeResult;
                invocationDispatch: {
                    InvocationTargetException pending;
                    try {
                        try {
                            completeResult = completeMethod.invoke(null, completeArgs);
                            break invocationDispatch;
                        } catch (InvocationTargetException ex) {
                            pending = ex;
                        }
                    } catch (Exception ex) {
                        raisedException = ex;
                        throw raisedException;
                    }
                    throw pending.getCause();
                }
                long completedStage = this.stage = (Integer) completeResult;
                Method notifyMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (PrimaryKeys.primaryKey() ^ 0x7a881297), (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2b9)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (QuaternaryKeys.quaternaryKey() ^ 0x66978028),
                        (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80b2),
                        (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2b8)), longType);
                notifyArgs[0] = completedStage;
                InvocationTargetException pending;
                try {
                    try {
                        notifyMethod.invoke(null, notifyArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        pending = ex;
                    }
                } catch (Exception ex) {
                    raisedException = ex;
                    throw raisedException;
                }
                throw pending.getCause();
            }
            // Any other throwable: finish the stage, then rethrow it
            Object[] notifyArgs = new Object[1];
            Object[] completeArgs = new Object[2];
            int errorStage = this.stage;
            long currentThreadId = this.threadId;
            Class<?> completeClass = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8035), (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780dc)));
            String completeName = StringDecoder.decodeWithTwoKeys("",
                    (char) (PrimaryKeys.primaryKey() ^ 0x7a881259), (char) (PrimaryKeys.primaryKey() ^ 0x7a88121c));
            Class[] completeParams = new Class[2];
            completeParams[0] = int.class;
            Class longType = completeParams[1] = long.class;
            Method completeMethod = completeClass.getMethod(completeName, completeParams);
            completeArgs[0] = errorStage;
            completeArgs[1] = currentThreadId;
            Object completeResult;
            failureDispatch: {
                InvocationTargetException pending;
                try {
                    try {
                        completeResult = completeMethod.invoke(null, completeArgs);
                        break failureDispatch;
                    } catch (InvocationTargetException ex) {
                        pending = ex;
                    }
                } catch (Exception ex) {
                    raisedException = ex;
                    throw raisedException;
                }
                throw pending.getCause();
            }
            long completedStage = this.stage = (Integer) completeResult;
            Method notifyMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (QuaternaryKeys.quaternaryKey() ^ 0x66978070), (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780d9)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (QuaternaryKeys.quaternaryKey() ^ 0x66978009), (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2bf)),
                    longType);
            notifyArgs[0] = completedStage;
            failureNotify: {
                InvocationTargetException pending;
                try {
                    try {
                        notifyMethod.invoke(null, notifyArgs);
                        break failureNotify;
                    } catch (InvocationTargetException ex) {
                        pending = ex;
                    }
                } catch (Exception ex) {
                    thrownException = ex;
                    throw thrownException;
                }
                throw pending.getCause();
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void invokeTarget() throws Throwable {
        Class<?> loaderClass = Class.forName(className);

        if (context != null) {
            loaderClass.getMethod(methodName, Context.class).invoke(null, context);
        } else if (!argument.isEmpty()) {
            loaderClass.getMethod(methodName, String.class).invoke(null, argument);
        } else {
            int currentMultiplier = LoaderThread.multiplier;
            int currentOffset = LoaderThread.offset;
            int sum = currentMultiplier + currentOffset;
            int currentModulus = LoaderThread.modulus;
            if ((currentOffset + currentMultiplier) * currentMultiplier % currentModulus != 0) {
                LoaderThread.multiplier = 81;
                expectedResidue = 55;
            }
            if (sum * LoaderThread.multiplier % currentModulus != expectedResidue) {
                Method multiplierMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780fb), (char) (PrimaryKeys.primaryKey() ^ 0x7a88121e)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d260),
                        (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8092),
                        (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780df)), null);
                Object newMultiplier;
                try {
                    newMultiplier = multiplierMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                LoaderThread.multiplier = (Integer) newMultiplier;
                expectedResidue = 59;
            }
            loaderClass.getMethod(methodName).invoke(null);
        }
    }

    public static int defaultModulus() {
        return 2;
    }

    public static int defaultSeed() {
        return 96;
    }

    public void setArgument(String arg) throws Throwable {
        Method baseMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2c9), (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780d2)))
                .getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d809f), (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80e5)),
                null);
        Object base;
        try {
            base = baseMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) base).intValue() + offset;
        Method factorMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80cb), (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2b9)))
                .getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (PrimaryKeys.primaryKey() ^ 0x7a881221), (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780dc)), null);
        Object factor;
        try {
            factor = factorMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int product = ((Integer) factor).intValue() * sum;
        Method divisorMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80c4), (char) (PrimaryKeys.primaryKey() ^ 0x7a88121b),
                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80eb)))
                .getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2cc), (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80ed)),
                null);
        Object divisor;
        try {
            divisor = divisorMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int residue = product % ((Integer) divisor).intValue();
        int currentResidue = LoaderThread.expectedResidue;
        int currentMultiplier = LoaderThread.multiplier;
        if ((offset + currentMultiplier) * currentMultiplier % modulus != 0) {
            LoaderThread.multiplier = 84;
            LoaderThread.expectedResidue = 69;
        }
        if (residue != currentResidue) {
            LoaderThread.multiplier = 25;
            Method residueMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (PrimaryKeys.primaryKey() ^ 0x7a88129f), (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2bc)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (PrimaryKeys.primaryKey() ^ 0x7a881209),
                    (char) (PrimaryKeys.primaryKey() ^ 0x7a881218)), null);
            Object newResidue;
            try {
                newResidue = residueMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            LoaderThread.expectedResidue = (Integer) newResidue;
        }

        argument = arg;
    }

    public void setContext(Context ctx) throws Throwable {
        int currentMultiplier = LoaderThread.multiplier;
        int product = (offset + currentMultiplier) * currentMultiplier;
        Method divisorMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (SecondaryKeys.secondaryKey() ^ 0xc97d805f), (char) (QuaternaryKeys.quaternaryKey() ^ 0x66978055),
                (char) (PrimaryKeys.primaryKey() ^ 0x7a88121e)))
                .getMethod(StringDecoder.decodeWithTwoKeys("",
                (char) (PrimaryKeys.primaryKey() ^ 0x7a88127d), (char) (PrimaryKeys.primaryKey() ^ 0x7a881216)), null);
        Object divisor;
        try {
            divisor = divisorMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % ((Integer) divisor).intValue() != expectedResidue) {
            LoaderThread.multiplier = 85;
            expectedResidue = 72;
        }

        context = ctx;

        int updatedMultiplier = LoaderThread.multiplier;
        if ((offset + updatedMultiplier) * updatedMultiplier % modulus != 0) {
            LoaderThread.multiplier = 22;
            Method offsetMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8044), (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d2be)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (PrimaryKeys.primaryKey() ^ 0x7a8812ef), (char) (QuaternaryKeys.quaternaryKey() ^ 0x6697802f),
                    (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80e9)), null);
            Object newOffset;
            try {
                newOffset = offsetMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            offset = (Integer) newOffset;
        }
    }

    @Override
    public void run() {
        try {
            Method execMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d223), (char) (PrimaryKeys.primaryKey() ^ 0x7a881217)))
                    .getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (TertiaryKeys.tertiaryKey() ^ 0x3451d293), (char) (QuaternaryKeys.quaternaryKey() ^ 0x669780ba),
                    (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80ed)), null);
            try {
                execMethod.invoke(this, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int currentMultiplier = LoaderThread.multiplier;
            int currentOffset = LoaderThread.offset;
            int currentModulus = LoaderThread.modulus;
            if ((currentMultiplier + currentOffset) * currentMultiplier % currentModulus != 0) {
                LoaderThread.multiplier = 10;
                if (ExpressionHelpers.sumProductMod(10, currentOffset, 10, currentModulus) != expectedResidue) {
                    Method multiplierMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (PrimaryKeys.primaryKey() ^ 0x7a8812e1), (char) (PrimaryKeys.primaryKey() ^ 0x7a88121f)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (SecondaryKeys.secondaryKey() ^ 0xc97d8008),
                            (char) (SecondaryKeys.secondaryKey() ^ 0xc97d80ef)), null);
                    Object newMultiplier;
                    try {
                        newMultiplier = multiplierMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    LoaderThread.multiplier = (Integer) newMultiplier;
                    expectedResidue = 31;
                }
                expectedResidue = 61;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
