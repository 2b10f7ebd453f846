/*
 * Keeps a checkout screen's views in step with a PaymentViewModel2 and its card and credit
 * sub-models. Each LiveData the screen reads is observed under a local id from 0 to 21, and a
 * change sets the bit with that number in dirtyFlags. executeBindings takes and clears those bits,
 * recomputes only the values that depend on them and pushes the results into the included section
 * bindings and the payment options container. setCheckoutViewModel (bit 22) and invalidateAll (bit
 * 23) mark every value for recomputation. Bits 24 and up exist only in executeBindings' local copy
 * and record which way a boolean went, so later steps read only the LiveData they need.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import com.raltevo.android.vhbuildertools.apifeedback.Event;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

/**
 * Bit map for dirtyFlags, taken from onFieldChange: 0 pay-now, 1 payment button enabled, 4 card
 * option selected, 5 credit promotion, 6 button text, 7 loading event, 8 total price, 10 part
 * payment, 11 continue loading, 12 delivery address, 14 credit arrears, 16 address error box, 17
 * existing credit customer, 18 payment ready, 19 pay-later, 22 view model set, 23 invalidateAll.
 * Bits 2, 3, 9, 13, 15, 20 and 21 are raised by included bindings.
 */
public class CheckoutFragmentBinding extends BaseCheckoutBinding {
   /**
    * Describes which layouts are included, and into which views[] slots their bindings go, for the
    * 12 views found by mapBindings. It is filled in by the static block.
    */
   public static final IncludedLayouts includedLayouts = new IncludedLayouts(12);
   /**
    * Maps the resource ids of views that are not includes to their views[] slots: 10 holds the
    * ScrollView and 11 the CloseableInfoBoxView.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Pending-change bit mask, read and written only inside synchronized (this). Bits 0 to 23 are
    * used, as listed on the class.
    */
   public long dirtyFlags;
   /**
    * Slot 2 of the mapped views. Its visibility follows the loading event, and its tag is cleared
    * in the constructor.
    */
   public final LinearLayout paymentOptionsContainer;

   /**
    * Finds the 12 views under root that the static tables describe, then hands them to the private
    * constructor.
    */
   public CheckoutFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
   }

   /**
    * The value 22 passed to super is the number of local field ids, 0 to 21, that onFieldChange
    * handles. The casts follow the slot numbers set in the static block: slots 3 to 9 are included
    * bindings, 10 is the scroll view and 11 is the info box.
    */
   private CheckoutFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, 22, (LabelBindingBase)views[3], (ContinueToPaymentBinding)views[9], (FilterToggleBinding)views[4], (CloseableInfoBoxView)views[11], (ViewModelSectionsBinding)views[7], (CheckoutSectionsBinding)views[8], (InfoRowBinding)views[5], (LinearLayout)views[1], (ProductTileBinding)views[6], (ScrollView)views[10]);
      // invalidateAll at the end of this constructor replaces this value with the single bit 23.
      this.dirtyFlags = -1L;
      // Each included binding is registered as contained only when it was found. Its own changes
      // then reach onFieldChange under its local id.
      if (this.headerSection != null) {
         setContainedBinding(this.headerSection);
      }
      if (this.detailsSection != null) {
         setContainedBinding(this.detailsSection);
      }
      if (this.priceSection != null) {
         setContainedBinding(this.priceSection);
      }
      if (this.actionSection != null) {
         setContainedBinding(this.actionSection);
      }
      if (this.statusSection != null) {
         setContainedBinding(this.statusSection);
      }
      if (this.bannerSection != null) {
         setContainedBinding(this.bannerSection);
      }
      this.contentLayout.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.paymentOptionsContainer = (LinearLayout)views[2];
      this.paymentOptionsContainer.setTag((Object)null);
      if (this.footerSection != null) {
         setContainedBinding(this.footerSection);
      }
      // Tags root so that this binding can be looked up from the view later.
      this.setRootTag(root);
      // Marks everything dirty and schedules the first bind, so the views get values before any
      // LiveData has changed.
      this.invalidateAll();
   }

   /**
    * Runs one binding pass. It snapshots and clears the pending bits, reads each dirty input from
    * the view model, and derives a value for each section's visibility and text. Writes are made
    * only to the views whose input bits are set. After that, each included binding runs its own
    * pending work.
    */
   @Override
   public final void executeBindings() {
      long dirty;
      // The bits are copied and cleared under the lock. A change that arrives during this pass
      // sets a bit again and is handled by the next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PaymentViewModel2 viewModel = this.viewModel;
      Boolean noValue = null;
      boolean continueVisible;
      boolean creditAvailable;
      Boolean loading;
      boolean eventHandled;
      Boolean creditAvailableValue;
      int enabledFlag;
      boolean addressError;
      androidx.lifecycle.LiveData eventData;
      String buttonText;
      String floatingBarText;
      Event event;
      String subtitle;
      boolean paymentMethodVisible;
      PaymentCardViewModel cardViewModel;
      Boolean eventContent;
      androidx.lifecycle.LiveData creditAvailableData;
      boolean paymentOptionsVisible;
      // 0xcf5df3 is every LiveData bit (0, 1, 4 to 8, 10 to 12, 14, 16 to 19) plus bits 22 and 23.
      // If none of these is set, every value falls to null or false in the else branch.
      if ((0xcf5df3L & dirty) != 0L) {
         // 0xc10000 is bit 16 (address error box) plus bits 22 and 23. The result goes into bit 43
         // when true and bit 42 when false.
         long addressDirty = dirty & 0xc10000L;
         if (addressDirty != 0L) {
            if (viewModel != null) {
               cardViewModel = viewModel.cardViewState;
            } else {
               cardViewModel = null;
            }

            AddressViewModel2 addressViewModel;
            if (cardViewModel != null) {
               addressViewModel = cardViewModel.billAddressInput;
            } else {
               addressViewModel = null;
            }

            androidx.lifecycle.LiveData errorData;
            if (addressViewModel != null) {
               errorData = addressViewModel.isErrorBoxVisible();
            } else {
               errorData = null;
            }

            // Registers an observer under local id 16, so that a change to the error box flag
            // comes back through onFieldChange case 16 as bit 16.
            this.updateLiveDataRegistration(16, errorData);
            // safeUnbox turns a null Boolean, whether from a missing LiveData or an unset value,
            // into false.
            addressError = ViewDataBinding.safeUnbox(errorData != null ? (Boolean)errorData.getValue() : null);
            if (addressDirty != 0L) {
               if (addressError) {
                  dirty |= 0x80000000000L;
               } else {
                  dirty |= 0x40000000000L;
               }
            }
         } else {
            addressError = false;
            cardViewModel = null;
         }

         // 0xca4401 covers bits 0, 10, 14, 17 and 19 plus 22 and 23, which are all the inputs to
         // the statusSection visibility. A false pay-now value sets bit 32, and that bit later
         // opens the credit chain.
         long methodDirty = dirty & 0xca4401L;
         if (methodDirty != 0L) {
            androidx.lifecycle.LiveData methodVisibleData;
            if (viewModel != null) {
               methodVisibleData = viewModel.isPayNowLive();
            } else {
               methodVisibleData = null;
            }

            this.updateLiveDataRegistration(0, methodVisibleData);
            paymentMethodVisible = ViewDataBinding.safeUnbox(methodVisibleData != null ? (Boolean)methodVisibleData.getValue() : null);
            if (methodDirty != 0L) {
               if (paymentMethodVisible) {
                  dirty |= 0x200000000L;
               } else {
                  dirty |= 0x100000000L;
               }
            }
         } else {
            paymentMethodVisible = false;
         }

         // 0xc80412 covers bits 1, 4, 10 and 19 plus 22 and 23, which are the inputs of the
         // discount flag on the details section. An enabled button sets bit 31 so that the card
         // selection is read below.
         long enabledDirty = dirty & 0xc80412L;
         if (enabledDirty != 0L) {
            androidx.lifecycle.LiveData enabledData;
            if (viewModel != null) {
               enabledData = viewModel.paymentBtnEnabledLive;
            } else {
               enabledData = null;
            }

            this.updateLiveDataRegistration(1, enabledData);
            if (ViewDataBinding.safeUnbox(enabledData != null ? (Boolean)enabledData.getValue() : null)) {
               enabledFlag = 1;
            } else {
               enabledFlag = 0;
            }

            if (enabledDirty != 0L) {
               if (enabledFlag != 0) {
                  dirty |= 0x80000000L;
               } else {
                  dirty |= 0x40000000L;
               }
            }
         } else {
            enabledFlag = 0;
         }

         // The button text, total price, continue loading and delivery address values are read
         // only when their own bit or bit 22 or 23 is set. Otherwise they stay null and their
         // views are not written.
         if ((dirty & 0xc00040L) != 0L) {
            androidx.lifecycle.LiveData buttonTextData;
            if (viewModel != null) {
               buttonTextData = viewModel.getPaymentBtnTextLive();
            } else {
               buttonTextData = null;
            }

            this.updateLiveDataRegistration(6, buttonTextData);
            if (buttonTextData != null) {
               buttonText = (String)buttonTextData.getValue();
            } else {
               buttonText = null;
            }
         } else {
            buttonText = null;
         }

         // The loading value is an Event whose content is read as a Boolean. A null event or null
         // content counts as not loading, so the payment options stay visible.
         if ((dirty & 0xc00080L) != 0L) {
            if (viewModel != null) {
               eventData = viewModel.getLoadingLive();
            } else {
               eventData = null;
            }

            this.updateLiveDataRegistration(7, eventData);
            if (eventData != null) {
               event = (Event)eventData.getValue();
            } else {
               event = null;
            }

            if (event != null) {
               eventContent = (Boolean)event.content;
            } else {
               eventContent = null;
            }

            if (eventContent != null) {
               eventHandled = eventContent;
            } else {
               eventHandled = false;
            }

            // Example: an event whose content is true gives paymentOptionsVisible false, and the
            // container is hidden.
            paymentOptionsVisible = !eventHandled;
         } else {
            eventContent = null;
            eventData = null;
            event = null;
            eventHandled = false;
            paymentOptionsVisible = false;
         }

         if ((dirty & 0xc00100L) != 0L) {
            androidx.lifecycle.LiveData subtitleData;
            if (viewModel != null) {
               subtitleData = viewModel.getCheckoutTotalPriceLive();
            } else {
               subtitleData = null;
            }

            this.updateLiveDataRegistration(8, subtitleData);
            if (subtitleData != null) {
               subtitle = (String)subtitleData.getValue();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }

         if ((dirty & 0xc00800L) != 0L) {
            androidx.lifecycle.LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.continueLoadingLive;
            } else {
               loadingData = null;
            }

            this.updateLiveDataRegistration(11, loadingData);
            if (loadingData != null) {
               loading = (Boolean)loadingData.getValue();
            } else {
               loading = null;
            }
         } else {
            loading = null;
         }

         if ((dirty & 0xc01000L) != 0L) {
            androidx.lifecycle.LiveData floatingBarTextData;
            if (viewModel != null) {
               floatingBarTextData = viewModel.getDeliveryAddressLive();
            } else {
               floatingBarTextData = null;
            }

            this.updateLiveDataRegistration(12, floatingBarTextData);
            if (floatingBarTextData != null) {
               floatingBarText = (String)floatingBarTextData.getValue();
            } else {
               floatingBarText = null;
            }
         } else {
            floatingBarText = null;
         }

         // 0xc40080 is bits 7 and 18 plus 22 and 23. A true payment-ready value sets bit 37, and
         // the loading event is then read again further down.
         long continueDirty = dirty & 0xc40080L;
         if (continueDirty != 0L) {
            androidx.lifecycle.LiveData continueVisibleData;
            if (viewModel != null) {
               continueVisibleData = viewModel.getPaymentReadyLive();
            } else {
               continueVisibleData = null;
            }

            this.updateLiveDataRegistration(18, continueVisibleData);
            continueVisible = ViewDataBinding.safeUnbox(continueVisibleData != null ? (Boolean)continueVisibleData.getValue() : null);
            if (continueDirty != 0L) {
               if (continueVisible) {
                  dirty |= 0x2000000000L;
               } else {
                  dirty |= 0x1000000000L;
               }
            }
         } else {
            continueVisible = false;
         }

         // 0xc80020 is bits 5 and 19 plus 22 and 23. Here pay-later is read for the promotion
         // section, and bit 41 or 40 records the result.
         if ((dirty & 0xc80020L) != 0L) {
            if (viewModel != null) {
               creditAvailableData = viewModel.isPayLaterLive();
            } else {
               creditAvailableData = null;
            }

            this.updateLiveDataRegistration(19, creditAvailableData);
            if (creditAvailableData != null) {
               creditAvailableValue = (Boolean)creditAvailableData.getValue();
            } else {
               creditAvailableValue = null;
            }

            creditAvailable = ViewDataBinding.safeUnbox(creditAvailableValue);
            // Bits 39 and 32 may not be set yet at this point. Bit 39 is added only further down,
            // so the same three branch checks are repeated in the later pay-later blocks.
            if ((dirty & 0x8000000000L) != 0L) {
               if (creditAvailable) {
                  dirty |= 0x2000000L;
               } else {
                  dirty |= 0x1000000L;
               }
            }

            if ((dirty & 0x100000000L) != 0L) {
               if (creditAvailable) {
                  dirty |= 0x800000000L;
               } else {
                  dirty |= 0x400000000L;
               }
            }

            if ((dirty & 0xc80020L) != 0L) {
               if (creditAvailable) {
                  dirty |= 0x20000000000L;
               } else {
                  dirty |= 0x10000000000L;
               }
            }
         } else {
            creditAvailable = false;
            creditAvailableValue = null;
            creditAvailableData = null;
         }
      } else {
         loading = null;
         creditAvailableData = null;
         floatingBarText = null;
         buttonText = null;
         eventContent = null;
         eventData = null;
         cardViewModel = null;
         subtitle = null;
         creditAvailableValue = null;
         event = null;
         continueVisible = false;
         addressError = false;
         paymentMethodVisible = false;
         enabledFlag = 0;
         eventHandled = false;
         paymentOptionsVisible = false;
         creditAvailable = false;
      }

      // The second stage runs when any of branch bits 43, 37, 32 or 31 was set above.
      boolean multipleCards;
      boolean readyToContinue;
      if ((dirty & 0x82180000000L) != 0L) {
         // This block runs when the address error box is shown (bit 43) or the button is enabled
         // (bit 31). Both cases need the card sub-model.
         if ((dirty & 0x80080000000L) != 0L) {
            if (viewModel != null) {
               cardViewModel = viewModel.cardViewState;
            }

            if ((dirty & 0x80000000000L) != 0L) {
               int cardCount;
               if (cardViewModel != null) {
                  cardCount = cardViewModel.countInvalidFields();
               } else {
                  cardCount = 0;
               }

               // Only a count of two or more invalid fields counts. For example, 1 gives false and
               // 2 gives true.
               if (cardCount > 1) {
                  multipleCards = true;
               } else {
                  multipleCards = false;
               }
            } else {
               multipleCards = false;
            }

            // The card-selected LiveData is registered and read only while the button is enabled.
            // If the button is disabled, its changes are not observed.
            if ((dirty & 0x80000000L) != 0L) {
               androidx.lifecycle.LiveData cardCompleteData;
               if (cardViewModel != null) {
                  cardCompleteData = cardViewModel.optionsCardSelected;
               } else {
                  cardCompleteData = null;
               }

               this.updateLiveDataRegistration(4, cardCompleteData);
               readyToContinue = ViewDataBinding.safeUnbox(cardCompleteData != null ? (Boolean)cardCompleteData.getValue() : null);
            } else {
               readyToContinue = false;
            }
         } else {
            multipleCards = false;
            readyToContinue = false;
         }

         // The loading event is read again when payment is ready. When only bit 18 changed, the
         // first stage skipped the event and left paymentOptionsVisible false.
         if ((dirty & 0x2000000000L) != 0L) {
            if (viewModel != null) {
               eventData = viewModel.getLoadingLive();
            }

            this.updateLiveDataRegistration(7, eventData);
            // If there is no LiveData, the event found in the first stage is reused.
            Event currentEvent = eventData != null ? (Event)eventData.getValue() : event;
            if (currentEvent != null) {
               eventContent = (Boolean)currentEvent.content;
            }

            paymentOptionsVisible = !(eventContent != null ? eventContent.booleanValue() : eventHandled);
         }

         // A false pay-now value (bit 32) needs pay-later to decide whether the credit checks run.
         // It is read here in case the first stage did not read it.
         if ((dirty & 0x100000000L) != 0L) {
            if (viewModel != null) {
               creditAvailableData = viewModel.isPayLaterLive();
            }

            this.updateLiveDataRegistration(19, creditAvailableData);
            if (creditAvailableData != null) {
               creditAvailableValue = (Boolean)creditAvailableData.getValue();
            }

            creditAvailable = ViewDataBinding.safeUnbox(creditAvailableValue);
            if ((dirty & 0x8000000000L) != 0L) {
               if (creditAvailable) {
                  dirty |= 0x2000000L;
               } else {
                  dirty |= 0x1000000L;
               }
            }

            if ((dirty & 0x100000000L) != 0L) {
               if (creditAvailable) {
                  dirty |= 0x800000000L;
               } else {
                  dirty |= 0x400000000L;
               }
            }

            if ((dirty & 0xc80020L) != 0L) {
               if (creditAvailable) {
                  dirty |= 0x20000000000L;
               } else {
                  dirty |= 0x10000000000L;
               }
            }
         }
      } else {
         multipleCards = false;
         readyToContinue = false;
      }

      // readyToContinue becomes enabled AND card selected. Bit 39 or 38 records the result, and
      // bit 39 gates the pay-later read and the discount flag below.
      long enabledFlags = dirty & 0xc80412L;
      if (enabledFlags != 0L) {
         if (enabledFlag == 0) {
            readyToContinue = false;
         }

         if (enabledFlags != 0L) {
            if (readyToContinue) {
               dirty |= 0x8000000000L;
            } else {
               dirty |= 0x4000000000L;
            }
         }
      } else {
         readyToContinue = false;
      }

      // The details section is shown only when payment is ready and the payment options are
      // visible, that is, when the loading event is not true.
      boolean continueBindingVisible = (dirty & 0xc40080L) != 0L && continueVisible ? paymentOptionsVisible : false;
      // priceSection is shown only when the error box is visible and two or more fields are
      // invalid.
      if ((dirty & 0xc10000L) == 0L || !addressError) {
         multipleCards = false;
      }

      // When the button is ready, pay-later decides whether the part-payment choice matters (bit
      // 25). The flag is read from LiveData if possible, and otherwise from the value read
      // earlier.
      long creditFlags = dirty & 0x8000000000L;
      if (creditFlags != 0L) {
         if (viewModel != null) {
            creditAvailableData = viewModel.isPayLaterLive();
         }

         this.updateLiveDataRegistration(19, creditAvailableData);
         creditAvailable = ViewDataBinding.safeUnbox(creditAvailableData != null ? (Boolean)creditAvailableData.getValue() : creditAvailableValue);
         if (creditFlags != 0L) {
            if (creditAvailable) {
               dirty |= 0x2000000L;
            } else {
               dirty |= 0x1000000L;
            }
         }

         if ((dirty & 0x100000000L) != 0L) {
            if (creditAvailable) {
               dirty |= 0x800000000L;
            } else {
               dirty |= 0x400000000L;
            }
         }

         if ((dirty & 0xc80020L) != 0L) {
            if (creditAvailable) {
               dirty |= 0x20000000000L;
            } else {
               dirty |= 0x10000000000L;
            }
         }
      }

      boolean creditSelected;
      boolean creditNotSelected;
      Boolean creditSelectedValue;
      boolean creditEligible;
      boolean creditVisible;
      PaymentCreditViewModel creditViewModel;
      androidx.lifecycle.LiveData creditSelectedData;
      // The credit sub-model is needed for bit 41 (promotion), bit 35 (pay-later without pay-now)
      // or bit 25 (ready with pay-later).
      if ((dirty & 0x20802000000L) != 0L) {
         if (viewModel != null) {
            creditViewModel = viewModel.creditViewState;
         } else {
            creditViewModel = null;
         }

         if ((dirty & 0x20000000000L) != 0L) {
            androidx.lifecycle.LiveData creditVisibleData;
            if (creditViewModel != null) {
               creditVisibleData = creditViewModel.getShowCreditPromotion();
            } else {
               creditVisibleData = null;
            }

            this.updateLiveDataRegistration(5, creditVisibleData);
            creditVisible = ViewDataBinding.safeUnbox(creditVisibleData != null ? (Boolean)creditVisibleData.getValue() : null);
         } else {
            creditVisible = false;
         }

         // Part payment is read here only for the discount flag. The status chain reads it again
         // when bit 27 is set.
         if ((dirty & 0x2000000L) != 0L) {
            if (creditViewModel != null) {
               creditSelectedData = creditViewModel.isPartPayment;
            } else {
               creditSelectedData = null;
            }

            this.updateLiveDataRegistration(10, creditSelectedData);
            if (creditSelectedData != null) {
               creditSelectedValue = (Boolean)creditSelectedData.getValue();
            } else {
               creditSelectedValue = null;
            }

            creditSelected = ViewDataBinding.safeUnbox(creditSelectedValue);
            creditNotSelected = !creditSelected;
         } else {
            creditSelectedValue = null;
            creditSelectedData = null;
            creditSelected = false;
            creditNotSelected = false;
         }

         if ((dirty & 0x800000000L) != 0L) {
            androidx.lifecycle.LiveData eligibleData;
            if (creditViewModel != null) {
               eligibleData = creditViewModel.isExistCreditCustomer;
            } else {
               eligibleData = null;
            }

            this.updateLiveDataRegistration(17, eligibleData);
            creditEligible = ViewDataBinding.safeUnbox(eligibleData != null ? (Boolean)eligibleData.getValue() : null);
         } else {
            creditEligible = false;
         }
      } else {
         creditSelectedData = null;
         creditSelectedValue = null;
         creditViewModel = null;
         creditEligible = false;
         creditVisible = false;
         creditSelected = false;
         creditNotSelected = false;
      }

      // The discount flag is true when the button is ready and pay-later is not blocking it.
      // Example: pay-later true with part payment false gives false, and pay-later false gives
      // true.
      boolean buttonEnabled = (dirty & 0x8000000000L) != 0L ? !(!creditAvailable ? false : creditNotSelected) : false;
      long fallbackFlags = dirty & 0x100000000L;
      // Existing-customer status counts only when pay-now is false and pay-later is true. Bit 29
      // or 28 records whether it holds.
      if (fallbackFlags != 0L) {
         if (!creditAvailable) {
            creditEligible = false;
         }

         if (fallbackFlags != 0L) {
            if (creditEligible) {
               dirty |= 0x20000000L;
            } else {
               dirty |= 0x10000000L;
            }
         }
      } else {
         creditEligible = false;
      }

      // The promotion section needs pay-later and the promotion flag together.
      if ((dirty & 0xc80020L) == 0L || !creditAvailable) {
         creditVisible = false;
      }

      if ((dirty & 0xc80412L) == 0L || !readyToContinue) {
         buttonEnabled = false;
      }

      boolean creditUsable;
      // An eligible customer is usable unless arrears is true. A missing LiveData unboxes to
      // false, which makes the customer usable.
      if ((dirty & 0x20000000L) != 0L) {
         if (viewModel != null) {
            creditViewModel = viewModel.creditViewState;
         }

         androidx.lifecycle.LiveData declinedData;
         if (creditViewModel != null) {
            declinedData = creditViewModel.isCreditArrears;
         } else {
            declinedData = null;
         }

         this.updateLiveDataRegistration(14, declinedData);
         creditUsable = !ViewDataBinding.safeUnbox(declinedData != null ? (Boolean)declinedData.getValue() : noValue);
      } else {
         creditUsable = false;
      }

      long usableFlags = dirty & 0x100000000L;
      // Usable requires eligible, and bit 27 or 26 records the result. Only bit 27 leads to
      // reading part payment.
      if (usableFlags != 0L) {
         if (!creditEligible) {
            creditUsable = false;
         }

         if (usableFlags != 0L) {
            if (creditUsable) {
               dirty |= 0x8000000L;
            } else {
               dirty |= 0x4000000L;
            }
         }
      } else {
         creditUsable = false;
      }

      if ((dirty & 0x8000000L) != 0L) {
         if (viewModel != null) {
            creditViewModel = viewModel.creditViewState;
         }

         if (creditViewModel != null) {
            creditSelectedData = creditViewModel.isPartPayment;
         }

         this.updateLiveDataRegistration(10, creditSelectedData);
         creditSelected = ViewDataBinding.safeUnbox(creditSelectedData != null ? (Boolean)creditSelectedData.getValue() : creditSelectedValue);
      }

      long methodFlags = dirty & 0xca4401L;
      // statusSection is shown when pay-now is true. Otherwise it is shown only if pay-later,
      // existing customer, no arrears and part payment all hold. Example: pay-now false, pay-later
      // true, existing customer true, arrears true gives hidden.
      boolean methodSectionVisible = methodFlags != 0L ? paymentMethodVisible ? true : (dirty & 0x100000000L) == 0L || !creditUsable ? false : creditSelected : false;
      if ((0xc01000L & dirty) != 0L) {
         this.headerSection.setText(floatingBarText);
      }

      if ((dirty & 0xc40080L) != 0L) {
         BindingAdapters.setVisible(this.detailsSection.getRoot(), continueBindingVisible);
      }

      if ((dirty & 0xc00040L) != 0L) {
         this.detailsSection.setTotalText(buttonText);
      }

      if ((0xc00800L & dirty) != 0L) {
         this.detailsSection.setTaxVisible(loading);
      }

      // Bit 23 is set only by invalidateAll, so these fixed starting values are written on a full
      // invalidation and not when the view model is replaced.
      if ((0x800000L & dirty) != 0L) {
         ContinueToPaymentBinding continueBinding = this.detailsSection;
         Boolean falseValue = Boolean.FALSE;
         continueBinding.setPayLoading(falseValue);
         this.detailsSection.setPayVisible(falseValue);
         this.detailsSection.setPayEnabled(Boolean.TRUE);
      }

      if ((0xc00100L & dirty) != 0L) {
         this.detailsSection.setPriceText(subtitle);
      }

      if ((dirty & 0xc80412L) != 0L) {
         this.detailsSection.setDiscountVisible(buttonEnabled);
      }

      if ((dirty & 0xc10000L) != 0L) {
         BindingAdapters.setVisible(this.priceSection.getRoot(), multipleCards);
      }

      if ((dirty & 0xc80020L) != 0L) {
         BindingAdapters.setVisible(this.actionSection.getRoot(), creditVisible);
      }

      // A new view model, or a full invalidation, passes the same model down to three included
      // bindings.
      if ((0xc00000L & dirty) != 0L) {
         this.actionSection.setViewModel(viewModel);
         this.statusSection.setProductModel(viewModel);
         this.footerSection.setViewModel(viewModel);
      }

      if (methodFlags != 0L) {
         BindingAdapters.setVisible(this.statusSection.getRoot(), methodSectionVisible);
      }

      if ((dirty & 0xc00080L) != 0L) {
         BindingAdapters.setVisible(this.paymentOptionsContainer, paymentOptionsVisible);
      }

      // Each included binding runs its own pending bindings after this one has written its inputs.
      executeBindingsOn(this.headerSection);
      executeBindingsOn(this.priceSection);
      executeBindingsOn(this.bannerSection);
      executeBindingsOn(this.footerSection);
      executeBindingsOn(this.actionSection);
      executeBindingsOn(this.statusSection);
      executeBindingsOn(this.detailsSection);
   }

   /**
    * Reports pending work if this binding has any dirty bit or any included binding has pending
    * bindings. The children are checked in turn and the check stops at the first one that has
    * work.
    */
   @Override
   public final boolean hasPendingBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
      }

      boolean noneFound = false;
      if (flags != 0L) {
         return true;
      } else if (this.headerSection.hasPendingBindings()) {
         return true;
      } else if (this.priceSection.hasPendingBindings()) {
         return true;
      } else if (this.bannerSection.hasPendingBindings()) {
         return true;
      } else if (this.footerSection.hasPendingBindings()) {
         return true;
      } else if (this.actionSection.hasPendingBindings()) {
         return true;
      } else if (this.statusSection.hasPendingBindings()) {
         return true;
      } else {
         boolean pending = noneFound;
         if (this.detailsSection.hasPendingBindings()) {
            pending = true;
         }

         return pending;
      }
   }

   /**
    * Replaces any pending bits with bit 23 alone, which every mask in executeBindings includes. It
    * then invalidates each included binding and schedules a rebind.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8388608L;
      }

      this.headerSection.invalidateAll();
      this.priceSection.invalidateAll();
      this.bannerSection.invalidateAll();
      this.footerSection.invalidateAll();
      this.actionSection.invalidateAll();
      this.statusSection.invalidateAll();
      this.detailsSection.invalidateAll();
      this.requestRebind();
   }

   /**
    * Turns a change notification under local id n into dirty bit n, which is 1L << n. Only fieldId
    * 0 is accepted; any other field id, or an unknown local id, returns false and marks nothing.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled = true;
      // Ids 2, 3, 9, 13, 15, 20 and 21 are the included bindings. All the other ids are the
      // LiveData registered in executeBindings.
      switch (localFieldId) {
         case 0: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 1: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 2: {
            LabelBindingBase binding = (LabelBindingBase)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 3: {
            InfoRowBinding binding = (InfoRowBinding)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 8L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 4: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 16L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 5: {
            androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 32L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 6: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 64L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 7: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 128L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 8: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 256L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 9: {
            ContinueToPaymentBinding binding = (ContinueToPaymentBinding)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 512L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 10: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1024L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 11: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2048L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 12: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4096L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 13: {
            ProductTileBinding binding = (ProductTileBinding)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 8192L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 14: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 16384L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 15: {
            CheckoutSectionsBinding binding = (CheckoutSectionsBinding)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 32768L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 16: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 65536L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 17: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 131072L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 18: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 262144L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 19: {
            androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 524288L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 20: {
            FilterToggleBinding binding = (FilterToggleBinding)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1048576L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 21: {
            ViewModelSectionsBinding binding = (ViewModelSectionsBinding)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2097152L;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         default:
            return false;
      }
   }

   /**
    * The owner is passed to each included binding too, so that their LiveData observers follow the
    * same lifecycle.
    */
   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.headerSection.setLifecycleOwner(owner);
      this.priceSection.setLifecycleOwner(owner);
      this.bannerSection.setLifecycleOwner(owner);
      this.footerSection.setLifecycleOwner(owner);
      this.actionSection.setLifecycleOwner(owner);
      this.statusSection.setLifecycleOwner(owner);
      this.detailsSection.setLifecycleOwner(owner);
   }

   /**
    * Stores the model, sets bit 22 so that every input is read again from the new model, and
    * notifies listeners of variable 55 before scheduling a rebind.
    */
   @Override
   public final void setCheckoutViewModel(PaymentViewModel2 viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 4194304L;
      }

      this.notifyPropertyChanged(55);
      this.requestRebind();
   }

   static {
      // Index 0 of the layout includes item_continue_to_payment at views slot 9.
      includedLayouts.setIncludes(0, new String[]{"item_continue_to_payment"}, new int[]{9}, new int[]{LayoutIds.item_continue_to_payment});
      // Index 1, the LinearLayout in slot 1, includes three layouts at slots 3, 4 and 5.
      includedLayouts.setIncludes(1, new String[]{"item_floating_address_bar", "include_error_box", "include_promo_applied"}, new int[]{3, 4, 5}, new int[]{LayoutIds.item_floating_address_bar, LayoutIds.include_error_box, LayoutIds.include_promo_applied});
      // Index 2, the payment options container in slot 2, includes three layouts at slots 6, 7 and
      // 8.
      includedLayouts.setIncludes(2, new String[]{"include_checkout_payment_method", "include_payment_credit", "include_payment_card"}, new int[]{6, 7, 8}, new int[]{LayoutIds.include_checkout_payment_method, LayoutIds.include_payment_credit, LayoutIds.include_payment_card});
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(ResourceIds.scroll_container, 10);
      viewsWithIds.put(ResourceIds.layout_order_info_box, 11);
   }

   /**
    * Only variable id 55, the checkout view model, is accepted. Any other id returns false and
    * changes nothing.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (55 == variableId) {
         setCheckoutViewModel((PaymentViewModel2) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }
}
