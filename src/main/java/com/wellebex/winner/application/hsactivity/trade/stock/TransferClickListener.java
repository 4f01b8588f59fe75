/*
 * Validates the transfer form and sends one transfer request when the transfer button is clicked.
 * It resolves the money type from bankNames and the bank from the bank spinner position into
 * bankAccounts. It then checks that the passwords the chosen bank's mode demands for the current
 * direction are filled, and that the amount parses as a number. Next it builds one of four request
 * types picked by moneyType, and for type 1 by futures or commodity mode, shows the progress
 * dialog and sends the request with activity.queryCallback. Any failed check shows a toast or
 * dialog and returns before anything is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.message.FundTransferRequest;
import com.wellebex.trade.request.BalanceTransferRequest;
import com.wellebex.a.c.a.a.i.futures.BankTransferRequest;
import com.wellebex.trade.request4.BankTransferRequest2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;

final class TransferClickListener implements android.view.View.OnClickListener {
    final BankSecuritiesActivity activity;

    TransferClickListener(BankSecuritiesActivity bankSecuritiesActivity) {
       activity = bankSecuritiesActivity;
    }

    public final void onClick(View view) 
    {
        // Passwords are trimmed only for the emptiness checks; the untrimmed text is what goes
        // into the request.
        String bankPwd = activity.bankPwdEdit.getText().toString();
        String fundPwd = activity.securitiesPwdEdit.getText().toString();
        // This position indexes bankAccounts directly, the same mapping BankSelectedListener2
        // relies on.
        int bankIndexs = activity.bankTypeSpinner.getSelectedItemPosition();
        // Stays empty when there is no currency list, and the empty string is then sent as the
        // money type.
        String bankNameType = "";
        int nameIndex; 
        // The currency check runs only when bankNames has entries; BankSelectedListener2 leaves it
        // empty when the bank's tag gives no currency name.
        if(activity.bankNames!=null&&activity.bankNames.size()>0){
           nameIndex =  activity.moneyTypeSpinner.getSelectedItemPosition();
            // Rejects INVALID_POSITION and any index past the list; with one currency, index 1
            // fails because 1 > 1-1.
            if(nameIndex == AdapterView.INVALID_POSITION || activity.bankNames!=null&&nameIndex>activity.bankNames.size()-1){
                activity.WaringDialogMessage = "币种选择错误！";
                activity.showDialog(AbstractActivity.DIALOG_WARNING);
                return;
            } else{
                bankNameType = activity.bankNames.get(nameIndex);
            }
        }
        // Stops when no bank is selected. This is checked before bankAccounts is indexed below.
        if(bankIndexs == AdapterView.INVALID_POSITION){
            activity.WaringDialogMessage = "银行选择错误！";
            activity.showDialog(AbstractActivity.DIALOG_WARNING);
            return;
        }
        
       // password type of the selected bank: 2 bank password, 1 fund password, 3 both
       if(activity.bankToStock){
            // bankToStock uses the bank's getMode1 and the other direction uses getMode2; a mode
            // other than 1, 2 or 3 needs no password.
            if(activity.bankAccounts[bankIndexs].getMode1()==2){
                // A whitespace-only password counts as empty.
                if(bankPwd.trim().length()<=0){
                    activity.showToast("银行密码不能为空！");
                    return;
                }
            }else if(activity.bankAccounts[bankIndexs].getMode1()==1){
                if(fundPwd.trim().length()<=0){
                    activity.showToast("资金密码不能为空！");
                    return;
                }
            }else if(activity.bankAccounts[bankIndexs].getMode1()==3){
                // Mode 3 checks the bank password first, so a form missing both passwords shows
                // only the bank-password toast.
                if(bankPwd.trim().length()<=0){
                    activity.showToast("银行密码不能为空！");
                    return;
                }
                if(fundPwd.trim().length()<=0){
                    activity.showToast("资金密码不能为空！");
                    return;
                }
            }
        }else{
           
            if(activity.bankAccounts[bankIndexs].getMode2()==2){
                if(bankPwd.trim().length()<=0){
                    activity.showToast("银行密码不能为空！");
                    return;
                }
            }else if(activity.bankAccounts[bankIndexs].getMode2()==1){
                if(fundPwd.trim().length()<=0){
                    activity.showToast("资金密码不能为空！");
                    return;
                }
            }else if(activity.bankAccounts[bankIndexs].getMode2()==3){
                if(bankPwd.trim().length()<=0){
                    activity.showToast("银行密码不能为空！");
                    return;
                }
                if(fundPwd.trim().length()<=0){
                    activity.showToast("资金密码不能为空！");
                    return;
                }
            }
        }


       
        // The amount is only checked by parsing; the parsed value is dropped and the raw text is
        // sent, so an empty field fails here and shows a dialog.
        String balance = activity.balanceEdit.getText().toString();
        try {
            Double.parseDouble(balance);
        } catch (NumberFormatException e1) {
            new AlertDialog.Builder(activity).setMessage("转账金额不正确").setNegativeButton("确定", null).show();
            return;
        }
        
        // bankaccount is sent as the bank number, tag as the fund account and bankname as the bank
        // account.
        String bankaccount =   activity.bankAccounts[bankIndexs].getBankCode();
        String tag = activity.bankAccounts[bankIndexs].getFundAccount();
        String bankname = activity.bankAccounts[bankIndexs].getMoneyAccount();
       
        // A moneyType other than 1, 2 or 3 sends nothing and shows no progress dialog.
        if(activity.moneyType==1){
            // Futures or commodity mode uses the futures request, whose account is set with
            // setFuturesAccount.
            if(WinnerApplication.getInstance().getTaskManager().isFuturesTrade()||WinnerApplication.getInstance().getTaskManager().isCommodityMode()){
                BankTransferRequest bankTransferRequest = new BankTransferRequest();
                if(activity.bankToStock){
                    // The same mode switch picks which passwords go into the request, so only the
                    // fields that were validated are set.
                    if(activity.bankAccounts[bankIndexs].getMode1()==2){
                        bankTransferRequest.setBankPassword(bankPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode1()==1){
                        bankTransferRequest.setFundPassword(fundPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode1()==3){
                        bankTransferRequest.setBankPassword(bankPwd);
                        bankTransferRequest.setFundPassword(fundPwd);
                    }
                    
                }else{
                    if(activity.bankAccounts[bankIndexs].getMode2()==2){
                        bankTransferRequest.setBankPassword(bankPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode2()==1){
                        bankTransferRequest.setFundPassword(fundPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode2()==3){
                        bankTransferRequest.setBankPassword(bankPwd);
                        bankTransferRequest.setFundPassword(fundPwd);
                    }
                }
               
                // Money type, bank number and the raw amount text are set the same way in all four
                // request types.
                bankTransferRequest.setMoneyType(bankNameType);
                bankTransferRequest.setBankNo(bankaccount);
                bankTransferRequest.setOccurBalance(balance);
                
                // A null or empty fund account on the bank entry is replaced by the current
                // session's fund account.
                if(tag==null||"".equals(tag) ){
                    bankTransferRequest.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());
                }else{
                    bankTransferRequest.setFuturesAccount(tag);
                    
                }
                // This request takes the bank account through the raw bank_account field.
                bankTransferRequest.putString("bank_account", bankname);
                // Direction is "1" when bankToStock is set, else "2"; the other requests use the
                // same rule.
                bankTransferRequest.setTransferDirection(activity.bankToStock?"1":"2");
                // The progress dialog is shown only after every check passes, so early returns
                // leave none open.
                activity.showProgressDialog();
                TradeRequests.sendRequestWithFlag(bankTransferRequest, activity.queryCallback,false);
            }else{
                
                // The stock request sets the bank account through setBankAccount rather than a raw
                // field.
                BankTransferRequest2 bankTransferRequest2 = new BankTransferRequest2();
                if(activity.bankToStock){
                    if(activity.bankAccounts[bankIndexs].getMode1()==2){
                        bankTransferRequest2.setBankPassword(bankPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode1()==1){
                        bankTransferRequest2.setFundPassword(fundPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode1()==3){
                        bankTransferRequest2.setBankPassword(bankPwd);
                        bankTransferRequest2.setFundPassword(fundPwd);
                    }
                    
                }else{
                    if(activity.bankAccounts[bankIndexs].getMode2()==2){
                        bankTransferRequest2.setBankPassword(bankPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode2()==1){
                        bankTransferRequest2.setFundPassword(fundPwd);
                    }else if(activity.bankAccounts[bankIndexs].getMode2()==3){
                        bankTransferRequest2.setBankPassword(bankPwd);
                        bankTransferRequest2.setFundPassword(fundPwd);
                    }
                }
                

                
                bankTransferRequest2.setMoneyType(bankNameType);
                bankTransferRequest2.setBankNo(bankaccount);
                bankTransferRequest2.setOccurBalance(balance);

                
                if (tag==null||"".equals(tag)) {
                    bankTransferRequest2.setFundAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());    
                } else {
                    bankTransferRequest2.setFundAccount(tag);     
                }
                bankTransferRequest2.setBankAccount(bankname);
                bankTransferRequest2.setTransferDirection(activity.bankToStock?"1":"2");
                activity.showProgressDialog();
                TradeRequests.sendRequestWithFlag(bankTransferRequest2, activity.queryCallback,false);

            }
        }else if(activity.moneyType==3){
            
            // Type 3 fills a FundTransferRequest with the same password, amount and account rules.
            FundTransferRequest fundTransferRequest = new FundTransferRequest();
            if(activity.bankToStock){
                if(activity.bankAccounts[bankIndexs].getMode1()==2){
                    fundTransferRequest.setBankPassword(bankPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode1()==1){
                    fundTransferRequest.setFundPassword(fundPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode1()==3){
                    fundTransferRequest.setBankPassword(bankPwd);
                    fundTransferRequest.setFundPassword(fundPwd);
                }
                
            }else{
                if(activity.bankAccounts[bankIndexs].getMode2()==2){
                    fundTransferRequest.setBankPassword(bankPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode2()==1){
                    fundTransferRequest.setFundPassword(fundPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode2()==3){
                    fundTransferRequest.setBankPassword(bankPwd);
                    fundTransferRequest.setFundPassword(fundPwd);
                }
            }
           

            
            fundTransferRequest.setMoneyType(bankNameType);
            fundTransferRequest.setBankNo(bankaccount);
            fundTransferRequest.setOccurBalance(balance);
            fundTransferRequest.putString("bank_account", bankname);
            
            if (tag==null||"".equals(tag)) {
                fundTransferRequest.setFundAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());    
            } else {
                fundTransferRequest.setFundAccount(tag);     
            }
            fundTransferRequest.setTransferDirection(activity.bankToStock?"1":"2");
            activity.showProgressDialog();
            TradeRequests.sendRequestWithFlag(fundTransferRequest, activity.queryCallback,false);
            
        }else if(activity.moneyType==2){
            
            // Type 2 fills a BalanceTransferRequest the same way, passing bank_account as a raw
            // field.
            BalanceTransferRequest balanceTransferRequest = new BalanceTransferRequest();
            if(activity.bankToStock){
                if(activity.bankAccounts[bankIndexs].getMode1()==2){
                    balanceTransferRequest.setBankPassword(bankPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode1()==1){
                    balanceTransferRequest.setFundPassword(fundPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode1()==3){
                    balanceTransferRequest.setBankPassword(bankPwd);
                    balanceTransferRequest.setFundPassword(fundPwd);
                }
                
            }else{
                if(activity.bankAccounts[bankIndexs].getMode2()==2){
                    balanceTransferRequest.setBankPassword(bankPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode2()==1){
                    balanceTransferRequest.setFundPassword(fundPwd);
                }else if(activity.bankAccounts[bankIndexs].getMode2()==3){
                    balanceTransferRequest.setBankPassword(bankPwd);
                    balanceTransferRequest.setFundPassword(fundPwd);
                }
            }
            
            
            balanceTransferRequest.setMoneyType(bankNameType);
            balanceTransferRequest.setBankNo(bankaccount);
            balanceTransferRequest.setOccurBalance(balance);
            balanceTransferRequest.putString("bank_account", bankname);
            
            if (tag==null||"".equals(tag)) {
                balanceTransferRequest.setFundAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());    
            } else {
                balanceTransferRequest.setFundAccount(tag);     
            }
           
            balanceTransferRequest.setTransferDirection(activity.bankToStock?"1":"2");
            activity.showProgressDialog();
            // Sent with the activity's queryCallback and false as the flag, like the other three
            // requests.
            TradeRequests.sendRequestWithFlag(balanceTransferRequest, activity.queryCallback,false);
           
        }
    }
}
