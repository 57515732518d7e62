/*
 * Checks the bank-account form of a TournamentAccountDetails screen when its submit view is
 * tapped. If every check passes, it hands the values to that screen's listener. The listener reads
 * the edit texts and the country-code spinner straight from the screen and writes three input
 * lengths back into it. The checks run in a fixed order, so only the first failure is shown as a
 * toast. The screen's views, its countryCodes list and its listener must all be set before a tap
 * arrives.
 */
package com.brinerio.gsem.tournament;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.profile.StringPair;

class AccountSubmitListener implements View.OnClickListener
    {

        final TournamentAccountDetails details;

        AccountSubmitListener(TournamentAccountDetails frag)
        {
            details = frag;
        }

        @Override
        public void onClick(View v)
        {
            String accNo = details.edtTmAccNo.getText().toString();
            String cnfAccNo = details.edtTmConfirmAccNo.getText().toString();
            String accName = details.edtTmAccName.getText().toString();
            String ifscNo = details.edtTmIfscNo.getText().toString();
            String mobileNo = details.edtTmMobileNo.getText().toString();
            // The spinner position indexes countryCodes directly, so the list and the spinner must
            // stay in the same order. The first element of the chosen pair is the code passed on.
            String code =  ((StringPair) details.countryCodes.get(details
                    .countryCode
                    .getSelectedItemPosition())).getFirst();

            // These lengths are written to the shared screen before any check runs, so they change
            // on every tap, even when a check fails.
            details.accountNumberLength = accNo.length();
            details.ifscLength = ifscNo.length();
            details.mobileNumberLength = mobileNo.length();

            if(TextUtils.isEmpty(accNo))
            {
                Toast.makeText(details.getActivity(),
                        "Enter account number",
                        Toast.LENGTH_SHORT).show();
            }
            else if(TextUtils.isEmpty(accName))
            {
                Toast.makeText(details.getActivity(),
                        "Enter account holder name",
                        Toast.LENGTH_SHORT).show();
            }
            else if(TextUtils.isEmpty(ifscNo))
            {
                Toast.makeText(details.getActivity(),
                        "Enter ifsc code",
                        Toast.LENGTH_SHORT).show();
            }
            else if(TextUtils.isEmpty(mobileNo))
            {
                Toast.makeText(details.getActivity(),
                        "Enter mobile number",
                        Toast.LENGTH_SHORT).show();
            }
            else if(TextUtils.isEmpty(cnfAccNo))
            {
                Toast.makeText(details.getActivity(),
                        "Enter Your Confirm Account Number", Toast.LENGTH_SHORT).show();
            }
            else if (details.accountNumberLength > 18 || details.accountNumberLength < 6) {
                Toast.makeText(details.getActivity(),
                        "Enter Valid Account Number",
                        Toast.LENGTH_SHORT).show();
            }
            else if (details.ifscLength > 11 ||
                    details.ifscLength < 11)
            {
                Toast.makeText(details.getActivity(),
                        "Enter Valid IFSC code",
                        Toast.LENGTH_SHORT).show();
            }
            else if (details.mobileNumberLength < 5)
            {
                Toast.makeText(details.getActivity(),
                        "Enter Valid Mobile Number",
                        Toast.LENGTH_SHORT).show();
            }
            else if (!accNo.equalsIgnoreCase(cnfAccNo)) {
                Toast.makeText(details.getActivity(),
                        "Your Entered Account Number does Not Match",
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                details.listener
                        .onAccountDetailsSubmitted(accNo,
                        accName,ifscNo,mobileNo,code);
            }
        }
    }
