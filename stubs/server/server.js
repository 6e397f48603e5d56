// Stand-in for the app's backend (MyAppConstants.BASE_URL, paths of retorfit/ApiInterface), its chat
// socket.io server (SocketConstants) and the upload store behind utility.S3Bucket: not served here;
// this small replacement does their work on one port.
//   node stubs/server/server.js --port N [--data DIR]
// Doctors, specialties, clinics, plans, promo codes, health-care centres and the app version come from
// seed.json; everything users do is kept in memory, and in DIR/state.json and DIR/files when --data is given.
'use strict';
const http = require('http');
const fs = require('fs');
const os = require('os');
const path = require('path');
const crypto = require('crypto');
const busboy = require('busboy');
const { Server } = require('socket.io');

const arg = name => { const i = process.argv.indexOf(name); return i > 0 ? process.argv[i + 1] : undefined; };
const port = Number(arg('--port') || 8080);
const dataDir = arg('--data');
const filesDir = dataDir ? path.join(dataDir, 'files') : fs.mkdtempSync(path.join(os.tmpdir(), 'drlive-files-'));
fs.mkdirSync(filesDir, { recursive: true });
const stateFile = dataDir && path.join(dataDir, 'state.json');
const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
const base = `http://127.0.0.1:${port}`;

// User ids start at 1001 so that they never equal a doctor id: the chat tells its own messages by sender id.
const state = stateFile && fs.existsSync(stateFile) ? JSON.parse(fs.readFileSync(stateFile, 'utf8')) : {
    seq: { user: 1000, member: 0, record: 0, booking: 0, notification: 0, message: 0, purchase: 0 },
    users: [], members: [], records: [], bookings: [], notifications: [], messages: [], purchases: []
};
const save = () => stateFile && fs.writeFileSync(stateFile, JSON.stringify(state));
const nextId = kind => String(++state.seq[kind]);

// ---- small helpers
const pad = n => String(n).padStart(2, '0');
const dmy = d => `${pad(d.getDate())}-${pad(d.getMonth() + 1)}-${d.getFullYear()}`;
const ymd = d => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;     // the plan dates (CommonUtil.parseDateFormat)
const hm12 = d => `${pad(d.getHours() % 12 || 12)}:${pad(d.getMinutes())} ${d.getHours() < 12 ? 'AM' : 'PM'}`;
const stamp = d => new Date(d).toISOString().slice(0, 19).replace('T', ' ');     // UTC, yyyy-MM-dd HH:mm:ss
// "dd-MM-yyyy" and "hh:mm AM" (the forms the slots are served in) -> local Date, or null
function at(day, time) {
    const d = /^(\d{1,2})-(\d{1,2})-(\d{4})$/.exec(String(day || '').trim());
    const t = /^(\d{1,2}):(\d{2})\s*([AaPp])\.?[Mm]\.?$/.exec(String(time || '').trim());
    return d && t ? new Date(+d[3], d[2] - 1, +d[1], t[1] % 12 + (/[Pp]/.test(t[3]) ? 12 : 0), +t[2]) : null;
}
const num = s => Number(s) || 0;
const money = n => String(Math.round(n * 100) / 100);
const gender = g => ({ m: 'm', male: 'm', f: 'f', female: 'f', '': '' })[String(g || '').trim().toLowerCase()] ?? 'o';
const hash = (pw, salt) => crypto.scryptSync(pw, salt, 32).toString('hex');
const ok = (message, extra) => ({ status: 'SUCCESS', message, ...extra });
const fail = message => ({ status: 'FAILURE', message });
const SLOT_MINUTES = 30, CHAT_DAYS = 7;

const doctor = id => seed.doctors.find(d => d.id === String(id));
const clinic = id => seed.clinics.find(c => c.id === String(id));
const specialtyName = d => (seed.specialties.find(s => s.id === d.specialty) || {}).name || '';
const byToken = t => t ? state.users.find(u => u.token === t) : undefined;
const findUser = (mobile, cc) => state.users.find(u => u.mobile === String(mobile || '').trim() && (cc === undefined || u.country_code === String(cc).trim()));

// Kilometres between two points, "" when the user's location is unknown.
function distance(lat1, lng1, lat2, lng2) {
    if (!lat1 || !lng1) return '';
    const r = x => x * Math.PI / 180, a = Math.sin(r(lat2 - lat1) / 2) ** 2 + Math.cos(r(lat1)) * Math.cos(r(lat2)) * Math.sin(r(lng2 - lng1) / 2) ** 2;
    return (12742 * Math.asin(Math.sqrt(a))).toFixed(1);
}

// A minimal one-page PDF with lines of ASCII text, for receipts.
function pdf(lines) {
    const text = lines.map((l, i) => `BT /F1 12 Tf 50 ${780 - i * 20} Td (${l.replace(/[()\\]/g, '\\$&')}) Tj ET`).join('\n');
    const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
        '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>',
        '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>', `<< /Length ${text.length} >>\nstream\n${text}\nendstream`];
    let out = '%PDF-1.4\n';
    const offsets = objs.map((o, i) => { const at = out.length; out += `${i + 1} 0 obj\n${o}\nendobj\n`; return at; });
    return out + `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n` + offsets.map(o => `${String(o).padStart(10, '0')} 00000 n \n`).join('')
        + `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${out.length}\n%%EOF\n`;
}
function storeFile(name, data) {
    fs.writeFileSync(path.join(filesDir, name), data);
    return `${base}/files/${name}`;
}

// ---- doctors, slots and prices
const live = b => b.status === '1' || b.status === '2';
const taken = (doctorId, when) => state.bookings.some(b => b.doctor_id === doctorId && live(b) && +at(b.day, b.time) === +when);

function schedules(doc, type, clinicId) {
    if (type === 'visit') return doc.on_visit === '1' ? doc.clinics.filter(c => !clinicId || c === String(clinicId)).map(clinic) : [];
    return doc.on_call === '1' ? [doc.call] : [];
}

// The free slots of the coming week, as [{date: "dd-MM-yyyy", slots: ["hh:mm AM", ...]}]
function freeSlots(doc, type, clinicId) {
    const now = new Date(), out = [];
    for (let i = 0; i < 7; i++) {
        const day = new Date(now.getFullYear(), now.getMonth(), now.getDate() + i), times = new Set();
        for (const s of schedules(doc, type, clinicId)) if (s.days.includes(day.getDay())) s.times.forEach(t => times.add(t));
        const free = [...times].map(t => at(dmy(day), t)).filter(d => d > now && !taken(doc.id, d)).sort((a, b) => a - b);
        if (free.length) out.push({ date: dmy(day), slots: free.map(hm12) });
    }
    return out;
}
const avSlots = (doc, type, clinicId) => freeSlots(doc, type, clinicId).map(s => ({ date: s.date, slots: s.slots.map(slot => ({ slot })) }));

function feedback(doc) {
    const rated = state.bookings.filter(b => b.doctor_id === doc.id && b.rating)
        .map(b => ({ user_name: b.patient, rating: b.rating, comment: b.comment, createdAt: b.rated }));
    // createdAt goes out as yyyy-MM-dd (NewFeedbackAdapter's CommonUtil.parseDateFormatNew); dates are kept as dd-MM-yyyy
    return seed.feedback.filter(f => f.doctor_id === doc.id).map(f => ({ ...f, createdAt: f.date })).concat(rated)
        .map(f => ({ ...f, createdAt: f.createdAt.split('-').reverse().join('-') }));
}
function rating(doc) {
    const all = feedback(doc);
    return all.length ? (all.reduce((s, f) => s + num(f.rating), 0) / all.length).toFixed(1) : '0';
}
const consults = doc => String(num(doc.consult) + state.bookings.filter(b => b.doctor_id === doc.id && (b.status === '2' || b.status === '3')).length);

// One view carries each name the response classes use for a doctor row (call_fee / callFee ...).
function doctorView(doc, user) {
    const next = type => { const s = freeSlots(doc, type)[0]; return s ? `${s.date}, ${s.slots[0]}` : ''; };
    return {
        id: doc.id, name: doc.name, image: doc.image, mobile: doc.mobile, specialty: specialtyName(doc), gender: doc.gender,
        rating: rating(doc), year: doc.year, month: doc.month, experience: `${doc.year} years`, consult: consults(doc),
        call_fee: doc.call_fee, callFee: doc.call_fee, visit_fees: doc.visit_fee, visitFees: doc.visit_fee,
        on_call: doc.on_call, on_visit: doc.on_visit, available_status: doc.available_status, availableStatus: doc.available_status,
        recommended: doc.recommended, favourite: user && user.favourites.includes(doc.id) ? '1' : '0',
        slottime: { call: next('call'), visit: next('visit') }
    };
}

function activePurchases(user) {
    return state.purchases.filter(p => p.user_id === user.id && p.expires > Date.now());
}
const consultationsUsed = p => state.bookings.filter(b => b.purchase_id === p.id && b.status !== '5').length;
const planOf = p => seed.plans.find(pl => pl.id === p.plan_id);

function promo(user, code, type) {
    const pc = seed.promocodes.find(p => p.code.toLowerCase() === String(code || '').trim().toLowerCase());
    if (!pc) return { error: 'Invalid promo code' };
    if (pc.booking_type && pc.booking_type !== type) return { error: `This promo code is only for ${pc.booking_type} bookings` };
    if (state.bookings.some(b => b.user_id === user.id && b.promocode === pc.code && b.status !== '5')) return { error: 'Promo code already used' };
    return { pc };
}

// The price breakdown of a booking: a plan that covers the doctor pays the fee, then a promo code.
function quote(user, doc, type, code) {
    const fees = num(type === 'visit' ? doc.visit_fee : doc.call_fee);
    const purchase = activePurchases(user).find(p => planOf(p).doctors.includes(doc.id) && consultationsUsed(p) < num(planOf(p).consultation_num));
    const planDiscount = purchase ? fees : 0;
    const { pc } = code ? promo(user, code, type) : {};
    const promoDiscount = pc ? Math.min(num(pc.amount), fees - planDiscount) : 0;
    const final = fees - planDiscount - promoDiscount, commission = Math.round(final * seed.commissionPercent) / 100;
    return {
        purchase, promocode: pc ? pc.code : '',
        info: {
            doctor_id: doc.id, user_id: user.id, booking_type: type, fees: money(fees), corporate_discount_amount: '0',
            plan_discount_amount: money(planDiscount), plan_name: purchase ? planOf(purchase).plan_name : '', plan_id: purchase ? purchase.plan_id : '',
            promo_discount_amount: money(promoDiscount), final_amount: money(final), payTotal: money(final),
            payBookingFees: money(type === 'visit' ? Math.min(num(doc.booking_fee), final) : final),
            admin_commission: money(commission), doctor_amount: money(final - commission)
        }
    };
}

// ---- users, members, notifications
function newUser(fields) {
    const u = {
        id: nextId('user'), name: '', email: '', mobile: '', country_code: '', gender: '', age: '', dob: '', image: '', address: '',
        address_detail: '', language: 'en', notification_status: 'on', favourites: [], joined: Date.now(), token: null, ...fields
    };
    u.self_member = nextId('member');
    state.users.push(u);
    return u;
}
function setPassword(u, pw) {
    u.salt = crypto.randomBytes(8).toString('hex');
    u.password = hash(pw, u.salt);
}
const checkPassword = (u, pw) => !!u.password && hash(String(pw || ''), u.salt) === u.password;
function login(u, f) {
    u.token = crypto.randomBytes(24).toString('hex');      // one session per user: an older token stops working
    for (const k of ['device_token', 'sinch_key', 'latitude', 'longitude']) if (f[k]) u[k] = f[k];
    if (f.language_type) u.language = f.language_type;
    save();
    return u.token;
}

function userView(u) {
    const mine = state.bookings.filter(b => b.user_id === u.id && (b.status === '2' || b.status === '3'));
    return {
        id: u.id, name: u.name, gender: u.gender, age: u.age, mobile: u.mobile, country_code: u.country_code, email: u.email,
        address: u.address, address_detail: u.address_detail, image: u.image, doj: stamp(u.joined), notification_status: u.notification_status,
        total_consult: String(mine.length), total_call: String(mine.filter(b => b.type === 'call').length),
        total_visit: String(mine.filter(b => b.type === 'visit').length),
        address_latitude: u.latitude || '', address_longitude: u.longitude || ''
    };
}
const profileComplete = u => !!(u.name && u.age && u.gender && u.password);

function members(u) {
    const self = { id: u.self_member, name: u.name, image: u.image, gender: u.gender, dob: u.age || u.dob, relationship: 'Me' };
    return [self, ...state.members.filter(m => m.user_id === u.id)].map(m => {
        const done = state.bookings.filter(b => b.member_id === m.id && (b.status === '2' || b.status === '3'));
        return {
            id: m.id, name: m.name, image: m.image, gender: m.gender, dob: m.dob, relationship: m.relationship, total_consult: String(done.length),
            total_call_consult: String(done.filter(b => b.type === 'call').length), total_visit_consult: String(done.filter(b => b.type === 'visit').length)
        };
    });
}
// An empty member id means the user; any other must be one of the user's members.
const member = (u, id) => members(u).find(m => m.id === (String(id || '').trim() || u.self_member));

function notify(userId, key, bookingId) {
    state.notifications.push({ id: nextId('notification'), user_id: userId, key, booking_id: bookingId || '', read: false, at: Date.now() });
}
function notificationText(u, key) {
    const texts = seed.messages[u.language] || seed.messages.en;
    return texts[key] || seed.messages.en[key];
}

// ---- bookings
function phase(b) {
    if (b.status === '1') return 'pending';
    if (b.status === '2' && +at(b.day, b.time) + SLOT_MINUTES * 60000 > Date.now()) return 'upcoming';
    return 'previous';
}
function bookingView(b) {
    const doc = doctor(b.doctor_id), p = phase(b);
    const statusName = { '1': 'Pending Payment', '2': p === 'upcoming' ? 'Upcoming' : 'Completed', '3': 'Completed', '4': 'Reject', '5': 'Cancel' }[b.status];
    const chatOpen = (b.status === '2' || b.status === '3') && Date.now() < +at(b.day, b.time) + CHAT_DAYS * 86400000;
    return {
        booking_id: b.id, doctor_id: b.doctor_id, doctor_name: doc.name, doctorSpeciality: specialtyName(doc), image: doc.image,
        name: b.patient, memberName: b.patient, booking_type: b.type, bookingStatus: b.status, bookingStatusName: statusName,
        fees: b.info.final_amount, address: b.address, reasonVisit: b.reason, scheduleDate: b.day, scheduleTime: b.time, etatime: '',
        createdDate: stamp(b.created), chatMode: chatOpen ? 'on' : 'off', haveRating: b.rating || '0',
        file_img: b.file_img || '', file_pdf: b.file_pdf || '', file_receipt: b.receipt || ''
    };
}

// Checks a new booking and stores it as "Pending Payment".
function book(f, u) {
    const doc = doctor(f.doctor_id), type = f.booking_type === 'visit' ? 'visit' : 'call';
    if (!doc) return fail('Doctor not found');
    if (type === 'visit' && !(doc.clinics.includes(String(f.clinic_id)))) return fail('Please select a clinic');
    const who = member(u, f.member_id);
    if (!who) return fail('Please select the patient');
    const when = at(f.day, f.time);
    if (!when) return fail('Please select a date and time');
    const inSlots = freeSlots(doc, type, f.clinic_id).some(s => s.date === dmy(when) && s.slots.includes(hm12(when)));
    const instant = type === 'call' && doc.on_call === '1' && doc.available_status === 'on' && Math.abs(when - Date.now()) <= 15 * 60000 && !taken(doc.id, when);
    if (!inSlots && !instant) return fail('This time slot is not available');
    if (f.promocode) { const { error } = promo(u, f.promocode, type); if (error) return fail(error); }
    const q = quote(u, doc, type, f.promocode);
    const c = type === 'visit' ? clinic(f.clinic_id) : null;
    const b = {
        id: nextId('booking'), user_id: u.id, doctor_id: doc.id, member_id: who.id, patient: who.name, type, clinic_id: c ? c.id : '',
        address: c ? `${c.name}, ${c.address}` : '', day: dmy(when), time: hm12(when), reason: f.reason || '', booking_for: f.booking_for || '',
        promocode: q.promocode, purchase_id: q.purchase ? q.purchase.id : '', info: q.info,
        pay_for: f.pay_for === 'booking fee' ? 'booking fee' : 'pay fee', status: '1', created: Date.now()
    };
    b.pay_amount = b.pay_for === 'booking fee' ? q.info.payBookingFees : q.info.payTotal;
    state.bookings.push(b);
    notify(u.id, 'booking_accepted', b.id);
    save();
    return ok('Booking added successfully', { booking_id: b.id });
}
const ownBooking = (u, id) => state.bookings.find(b => b.id === String(id) && b.user_id === u.id);

function paymentInfo(b) {
    const doc = doctor(b.doctor_id), c = clinic(b.clinic_id);
    return {
        booking_id: b.id, doctor_id: doc.id, doctor_name: doc.name, doctor_rating: rating(doc), speciality: specialtyName(doc),
        exp_year: doc.year, exp_month: doc.month, user_id: b.user_id, user_name: b.patient, booking_type: b.type, reason: b.reason,
        fees: b.info.fees, promo_discount_amount: b.info.promo_discount_amount, corporate_discount_amount: b.info.corporate_discount_amount,
        plan_discount_amount: b.info.plan_discount_amount, plan_name: b.info.plan_name, final_amount: b.info.final_amount,
        clinic_name: c ? c.name : '', pay_for: b.pay_for, pay_amount: b.pay_amount
    };
}

// ---- the API: path -> handler(fields, files); handlers made with `auth` get the token's user first
const auth = fn => (f, files) => { const u = byToken(f.token); return u ? fn(f, u, files) : fail('Your session has expired. Please log in again'); };

const api = {
    // account
    'api/patient/auth/validatemobile': f => {
        // SUCCESS means the number can only log in with an OTP (not registered, or no password set yet).
        const u = findUser(f.mobile);
        if (!u) return ok('This mobile number is not registered. Please log in with OTP');
        return u.password ? fail('This mobile number is registered') : ok('No password is set for this number. Please log in with OTP');
    },
    'api/patient/auth/loginwithotp': f => {
        // The app verifies the OTP (Firebase) before calling: a number seen for the first time gets an account.
        if (!String(f.mobile || '').trim()) return fail('Please enter your mobile number');
        const u = findUser(f.mobile, f.country_code) || newUser({ mobile: String(f.mobile).trim(), country_code: String(f.country_code || '').trim() });
        const token = login(u, f);
        return ok('Login successful', { loginWithOtp: { id: u.id, token } });
    },
    'api/patient/auth/loginwithpassword': f => {
        const u = findUser(f.mobile, f.country_code);
        if (!u) return fail('This mobile number is not registered');
        if (!checkPassword(u, f.password)) return fail(u.password ? 'Incorrect password' : 'No password is set for this number. Please log in with OTP');
        return ok('Login successful', { loginwithpassword: { user_id: u.id, token: login(u, f) } });
    },
    'api/user/login': f => {
        const u = findUser(f.mobile, f.country_code);
        if (!u || !checkPassword(u, f.password)) return fail('Incorrect mobile number or password');
        const token = login(u, f);
        return ok('Login successful', { login: { user_id: u.id, token, name: u.name, mobile: u.mobile, language_type: u.language } });
    },
    'api/user/signup': f => {
        if (!f.name || !f.mobile || !f.password) return fail('Name, mobile number and password are required');
        if (f.password !== f.confirm_password) return fail('Passwords do not match');
        if (findUser(f.mobile, f.country_code)) return fail('This mobile number is already registered');
        if (f.email && state.users.some(u => u.email === f.email)) return fail('This email is already registered');
        const u = newUser({
            name: f.name, email: f.email || '', mobile: String(f.mobile).trim(), country_code: String(f.country_code || '').trim(), dob: f.dob || '',
            gender: gender(f.gender), address: f.address || '', address_detail: f.address_detail || ''
        });
        setPassword(u, f.password);
        const token = login(u, f);
        return ok('Sign up successful', { signup: { user_id: u.id, token } });
    },
    'api/user/checkemail': f => {
        if (f.email && state.users.some(u => u.email === f.email)) return fail('This email is already registered');
        return findUser(f.mobile) ? fail('This mobile number is already registered') : ok('Available');
    },
    'api/patient/auth/forgotpassword': f => findUser(f.mobile, f.country_code) ? ok('Mobile number found') : fail('This mobile number is not registered'),
    'api/patient/auth/updatepassword': f => {
        const u = findUser(f.mobile, f.country_code);
        if (!u) return fail('This mobile number is not registered');
        if (!f.new_pass || f.new_pass !== f.confirm_pass) return fail('Passwords do not match');
        setPassword(u, f.new_pass);
        u.token = null;
        save();
        return ok('Password updated successfully', { updatepassword: 'Password updated successfully' });
    },
    'api/user/changepassword': auth((f, u) => {
        if (u.password && !checkPassword(u, f.old_pass)) return fail('Old password is incorrect');
        if (!f.new_pass || f.new_pass !== f.confirm_pass) return fail('Passwords do not match');
        setPassword(u, f.new_pass);
        save();
        return ok('Password changed successfully');
    }),
    'api/user/logout': auth((f, u) => { u.token = null; save(); return ok('Logged out'); }),

    // profile and settings
    'api/user/userprofile': auth((f, u) => ok('', { userprofile: userView(u) })),
    'api/user/savelanguage': auth((f, u) => {
        if (!['en', 'bn'].includes(f.language_type)) return fail('Unknown language');
        u.language = f.language_type;
        save();
        return ok('Language saved');
    }),
    'api/user/notificationstatus': auth((f, u) => {
        if (!['on', 'off'].includes(f.status)) return { ...fail('Unknown setting'), userprofile: userView(u) };
        u.notification_status = f.status;
        save();
        return ok('Notification setting saved', { userprofile: userView(u) });
    }),
    'api/patient/profile/completed': auth((f, u) => ok('', { completed: profileComplete(u) ? 'Completed' : 'Not Completed' })),
    'api/patient/profile/updateprofile': auth((f, u) => {
        // Empty fields keep their stored value, so the short "create profile" form leaves email and address alone.
        if (f.email && state.users.some(o => o !== u && o.email === f.email)) return fail('This email is already registered');
        for (const k of ['name', 'age', 'email', 'image', 'address']) if (f[k] && f[k].trim()) u[k] = f[k].trim();
        if (f.gender) u.gender = gender(f.gender);
        if (f.password) setPassword(u, f.password);
        save();
        return ok('Profile updated successfully', { update_profile: 'Profile updated successfully' });
    }),

    // family members and health records (multipart)
    'api/user/memberlist': auth((f, u) => ok('', { memberlist: members(u) })),
    'api/user/addmember': auth((f, u, files) => {
        if (!f.name || !f.name.trim()) return fail('Please enter the member name');
        state.members.push({
            id: nextId('member'), user_id: u.id, name: f.name.trim(), dob: f.dob || '', gender: gender(f.gender),
            relationship: f.relationship || '', image: files.profile || ''
        });
        save();
        return ok('Member added successfully');
    }),
    'api/user/editmember': auth((f, u, files) => {
        const m = state.members.find(x => x.id === String(f.member_id) && x.user_id === u.id);
        if (!m) return fail('Member not found');
        for (const k of ['name', 'dob', 'relationship']) if (f[k] && f[k].trim()) m[k] = f[k].trim();
        if (f.gender) m.gender = gender(f.gender);
        if (files.profile) m.image = files.profile;
        save();
        return ok('Member updated successfully');
    }),
    'api/user/deletemember': auth((f, u) => {
        const i = state.members.findIndex(x => x.id === String(f.member_id) && x.user_id === u.id);
        if (i < 0) return fail('Member not found');
        state.members.splice(i, 1);
        save();
        return ok('Member deleted', { deletemember: 'Member deleted' });
    }),
    'api/user/patientrecord': auth((f, u) => ok('', {
        patientrecord: state.records.filter(r => r.user_id === u.id).reverse()
            .map(r => ({ id: r.id, patientName: r.patient, hospitalName: r.hospital, type: r.type, date: r.date, file: r.file }))
    })),
    'api/user/addpatientrecord': auth((f, u, files) => {
        const who = member(u, f.member_id);
        if (!who) return fail('Please select the patient');
        if (!f.report_type || !f.hospital_name || !f.report_date) return fail('Please fill in all the fields');
        state.records.push({
            id: nextId('record'), user_id: u.id, member_id: who.id, patient: who.name, type: f.report_type,
            hospital: f.hospital_name, date: f.report_date, file: files.report_file || ''
        });
        save();
        return ok('Record added successfully');
    }),
    'api/user/deleterecord': auth((f, u) => {
        const i = state.records.findIndex(r => r.id === String(f.record_id) && r.user_id === u.id);
        if (i < 0) return fail('Record not found');
        state.records.splice(i, 1);
        save();
        return ok('Record deleted', { deletemember: 'Record deleted' });
    }),

    // doctors
    'api/user/specialtylist': () => ok('', { specialtyList: seed.specialties }),
    'api/patient/doctor/listing': f => {
        const u = byToken(f.token);
        return ok('', {
            doctorlisting: seed.doctors.map(d => doctorView(d, u)),
            doctorlistingFavourite: u ? seed.doctors.filter(d => u.favourites.includes(d.id)).map(d => doctorView(d, u)) : []
        });
    },
    // The call and visit screens: the doctors who take that kind of booking.
    'api/patient/doctor/call': f => ok('', { doctorlisting: seed.doctors.filter(d => d.on_call === '1').map(d => doctorView(d, byToken(f.token))) }),
    'api/patient/doctor/visit': f => ok('', { doctorlisting: seed.doctors.filter(d => d.on_visit === '1').map(d => doctorView(d, byToken(f.token))) }),
    'api/patient/doctor/search': f => {
        const u = byToken(f.token), q = String(f.search || '').trim().toLowerCase(), sp = String(f.specialty || '').trim().toLowerCase();
        const today = dmy(new Date());
        let list = seed.doctors.filter(d => (!q || d.name.toLowerCase().includes(q))
            && (!sp || d.specialty === sp || specialtyName(d).toLowerCase() === sp)
            && (f.for_call !== '1' || d.on_call === '1') && (f.for_visit !== '1' || d.on_visit === '1')
            && (f.online_now !== '1' || d.available_status === 'on') && (f.female_only !== '1' || d.gender === 'f')
            && (f.available_today !== '1' || ['call', 'visit'].some(t => (freeSlots(d, t)[0] || {}).date === today)));
        // sort_by is the dialog's label: "Fees (Low to High)", "Fees (High to Low)", "Rating", "Experience", else relevance
        const s = String(f.sort_by || '').toLowerCase(), fee = d => num(f.for_visit === '1' ? d.visit_fee : d.call_fee);
        if (s.includes('fee')) list.sort((a, b) => s.indexOf('low') < s.indexOf('high') ? fee(a) - fee(b) : fee(b) - fee(a));
        else if (s.includes('rating')) list.sort((a, b) => rating(b) - rating(a));
        else if (s.includes('experience')) list.sort((a, b) => num(b.year) * 12 + num(b.month) - num(a.year) * 12 - num(a.month));
        return list.length ? ok('', { doctorlisting: list.map(d => doctorView(d, u)) }) : fail('No doctor found');
    },
    'api/patient/doctor/specialitydoctors': f => {
        const u = byToken(f.token), q = String(f.search || '').trim().toLowerCase(), g = gender(f.gender);
        // No specialty means doctors of every specialty.
        const list = seed.doctors.filter(d => (!f.specialty || d.specialty === String(f.specialty)) && (!q || d.name.toLowerCase().includes(q)) && (!g || d.gender === g));
        return list.length ? ok('', { speciality_doctors: list.map(d => doctorView(d, u)) }) : fail('No doctor available');
    },
    'api/user/favourite': auth((f, u) => {
        if (!doctor(f.doctor_id)) return fail('Doctor not found');
        const i = u.favourites.indexOf(String(f.doctor_id));
        if (i < 0) u.favourites.push(String(f.doctor_id)); else u.favourites.splice(i, 1);
        save();
        return ok(i < 0 ? 'Added to my doctors' : 'Removed from my doctors', { favourite: i < 0 ? '1' : '0' });
    }),
    'api/patient/doctor/doctordetail': f => {
        const doc = doctor(f.doctor_id), u = state.users.find(x => x.id === String(f.user_id));
        if (!doc) return fail('Doctor not found');
        return ok('', {
            doctordetail: {
                ...doctorView(doc, u), callFees: doc.call_fee, about: doc.about, qualification: doc.qualification, experience: doc.experience,
                feedbacks: feedback(doc), availability_slots: avSlots(doc, f.availability_type === 'visit' ? 'visit' : 'call')
            }
        });
    },
    'api/patient/doctor/cliniclist': f => {
        const doc = doctor(f.doctor_id);
        if (!doc || doc.on_visit !== '1') return fail('No clinic found');
        const list = doc.clinics.map(clinic).map(c => ({
            clinic_id: c.id, clinic_name: c.name, address: c.address, latitude: c.latitude, longitude: c.longitude,
            distance: distance(num(f.latitude), num(f.longitude), num(c.latitude), num(c.longitude))
        }));
        return ok('', { cliniclisting: list.sort((a, b) => a.distance - b.distance) });
    },
    'api/patient/doctor/fetchslotbyclinic': f => {
        const doc = doctor(f.doctor_id);
        if (!doc || !doc.clinics.includes(String(f.clinic_id))) return fail('Clinic not found');
        return ok('', { fetchslotbyclinic: { id: String(f.clinic_id), availability_slots: avSlots(doc, 'visit', f.clinic_id) } });
    },
    'api/user/doctordetail': f => {
        const doc = doctor(f.doctor_id);
        if (!doc) return fail('Doctor not found');
        const v = doctorView(doc, state.users.find(x => x.id === String(f.user_id)));
        return ok('', {
            doctordetail: {
                ...v, callFees: doc.call_fee, about: doc.about, address: doc.address, registrationNum: doc.registrationNum, qualifications: doc.qualification,
                distance: '', etaTime: '', experience: doc.experience, feedback: feedback(doc),
                availabilityCall: freeSlots(doc, 'call').map(s => ({ days: s.date, slots: s.slots.map(time => ({ time })) })),
                availabilityVisit: doc.clinics.flatMap(id => freeSlots(doc, 'visit', id)
                    .map(s => ({ days: s.date, slots: s.slots.map(time => ({ clinic_name: clinic(id).name, time })) })))
            }
        });
    },
    'api/user/checkavailability': auth(f => {
        const doc = doctor(f.doctor_id), type = f.booking_type === 'visit' ? 'visit' : 'call';
        const day = doc && freeSlots(doc, type).find(s => s.date === String(f.day || '').trim());
        return day ? ok('', { checkavailability: day.slots }) : fail('The doctor is not available on this day');
    }),

    // bookings and payments
    'api/user/checkpromocode': auth((f, u) => {
        // amount is the doctor's fee for this booking type after the promo (the older booking screens show it as the fee).
        const type = f.booking_type === 'visit' ? 'visit' : 'call', doc = doctor(f.doctor_id), { pc, error } = promo(u, f.promocode, type);
        if (!doc) return fail('Doctor not found');
        return pc ? ok('Promo code applied', { amount: quote(u, doc, type, pc.code).info.final_amount, checkpromocode: 'Promo code applied' }) : fail(error);
    }),
    'api/patient/booking/info': auth((f, u) => {
        const doc = doctor(f.doctor_id);
        return doc ? ok('', { booking_info: quote(u, doc, f.booking_type === 'visit' ? 'visit' : 'call', f.promo_code).info }) : fail('Doctor not found');
    }),
    'api/patient/booking/add': auth(book),
    'api/user/addbooking': auth(book),
    'api/user/mybooking': auth((f, u) => {
        const t = String(f.booking_type || 'all').toLowerCase(), type = t.includes('call') ? 'call' : t.includes('visit') ? 'visit' : '';
        const tab = String(f.booking_for || '').toLowerCase();
        const list = state.bookings.filter(b => b.user_id === u.id && phase(b) === tab && (!type || b.type === type))
            .sort((a, b) => (at(a.day, a.time) - at(b.day, b.time)) * (tab === 'previous' ? -1 : 1));
        return ok('', { mybooking: list.map(bookingView) });
    }),
    'api/user/bookingstatuschange': auth((f, u) => {
        const b = ownBooking(u, f.booking_id);
        if (!b) return fail('Booking not found');
        if (f.status !== '5') return fail('Not allowed');
        if (phase(b) === 'previous') return fail('This booking can no longer be cancelled');
        Object.assign(b, { status: '5', cancel_reason: f.reason || '' });
        notify(u.id, 'cancel_msg', b.id);
        save();
        return ok('Booking cancelled', { bookingstatuschange: 'Booking cancelled' });
    }),
    'api/patient/booking/paymentinfo': auth((f, u) => {
        const b = ownBooking(u, f.booking_id);
        return b ? ok('', { paymentinfo: paymentInfo(b) }) : fail('Booking not found');
    }),
    'api/patient/booking/checktranscation': auth((f, u) => {
        const b = ownBooking(u, f.booking_id);
        if (!b) return fail('Booking not found');
        if (b.status !== '1') return fail(b.status === '5' ? 'This booking has been cancelled' : 'This booking is already paid');
        return at(b.day, b.time) < Date.now() ? fail('The time of this booking has passed') : ok('Payment can be made');
    }),
    'api/patient/booking/transcation': auth((f, u) => {
        const b = ownBooking(u, f.booking_id);
        if (!b || b.status !== '1') return fail(b ? 'This booking is not waiting for payment' : 'Booking not found');
        if (num(b.pay_amount) > 0 && !f.transcation_id) return fail('Payment required');
        const doc = doctor(b.doctor_id);
        Object.assign(b, { status: '2', payment: { transcation_id: f.transcation_id || '', payment_type: f.payment_type || '', amount: b.pay_amount, at: Date.now() } });
        b.receipt = storeFile(`receipt-booking-${b.id}.pdf`, pdf([`Receipt for booking ${b.id}`, `Patient: ${b.patient}`, `Doctor: ${doc.name}`,
            `Consultation: ${b.type}, ${b.day} ${b.time}`, `Fee: ${b.info.fees} BDT`, `Discounts: ${money(num(b.info.plan_discount_amount) + num(b.info.promo_discount_amount))} BDT`,
            `Paid: ${b.pay_amount} BDT (${b.pay_for})`, `Transaction: ${f.transcation_id || 'none'} ${f.payment_type || ''}`]));
        notify(u.id, 'session_msg', b.id);
        save();
        return ok('Payment successful');
    }),
    'api/user/addrating': auth((f, u) => {
        const b = ownBooking(u, f.booking_id);
        if (!b || phase(b) !== 'previous' || b.status === '4' || b.status === '5') return fail('This consultation cannot be rated');
        if (b.rating) return fail('You have already rated this consultation');
        const r = Math.round(num(f.rating));
        if (r < 1 || r > 5) return fail('Please choose a rating');
        Object.assign(b, { rating: String(r), comment: f.comment || '', rated: dmy(new Date()) });
        save();
        return ok('Thank you for your feedback');
    }),

    // notifications
    'api/user/mynotification': auth((f, u) => ok('', {
        mynotification: state.notifications.filter(n => n.user_id === u.id).reverse().map(n => ({
            id: n.id, message: notificationText(u, n.key), status: n.read ? '1' : '0', date: dmy(new Date(n.at)), time: hm12(new Date(n.at))
        }))
    })),
    'api/user/notificationunread': auth((f, u) => ok('', { notificationunread: String(state.notifications.filter(n => n.user_id === u.id && !n.read).length) })),
    'api/doctor/notificationread': auth((f, u) => {
        const n = state.notifications.find(x => x.id === String(f.id) && x.user_id === u.id);
        if (!n) return fail('Notification not found');
        n.read = true;
        save();
        return ok('', { notificationread: '1' });
    }),

    // plans
    'api/user/planpackages': f => {
        const u = byToken(f.token);
        return ok('', {
            planpackages: seed.plans.map(({ doctors, ...p }) => p),
            transcations: u ? state.purchases.filter(p => p.user_id === u.id).map(p => ({
                transcation_id: p.transcation_id, plan_name: planOf(p).plan_name, amount: p.amount, payment_type: p.payment_type,
                status: p.expires > Date.now() ? '1' : '0', created_at: dmy(new Date(p.created))
            })) : []
        });
    },
    'api/user/myplan': auth((f, u) => {
        const list = activePurchases(u).map(p => {
            const pl = planOf(p);
            return {
                plan_id: pl.id, plan_name: pl.plan_name, speciality: pl.speciality, amount: p.amount, color: pl.color, icon: pl.icon,
                consultation_num: pl.consultation_num, consultation_used: String(consultationsUsed(p)), validity: ymd(new Date(p.expires)),
                createdAt: ymd(new Date(p.created)), receipt: p.receipt, recommendedDoctors: pl.doctors.map(id => doctorView(doctor(id), u))
            };
        });
        return list.length ? ok('', { myplan: list }) : fail('No plan');
    }),
    'api/user/checkplanpayment': auth((f, u) => {
        if (!seed.plans.some(p => p.id === String(f.plan_id))) return fail('Plan not found');
        return ok('', { plantranscation: activePurchases(u).some(p => p.plan_id === String(f.plan_id)) ? 'Plan exists' : 'Plan not exists' });
    }),
    'api/user/planpayment': auth((f, u) => {
        const pl = seed.plans.find(p => p.id === String(f.plan_id));
        if (!pl) return fail('Plan not found');
        if (activePurchases(u).some(p => p.plan_id === pl.id)) return fail('Plan exists');
        if (num(f.amount) !== num(pl.plan_price)) return fail('The amount does not match the plan price');
        if (num(pl.plan_price) > 0 && !f.transcation_id) return fail('Payment required');
        const now = new Date(), p = {
            id: nextId('purchase'), user_id: u.id, plan_id: pl.id, amount: pl.plan_price, transcation_id: f.transcation_id || '',
            payment_type: f.payment_type || '', created: +now, expires: +new Date(now.getFullYear(), now.getMonth() + num(pl.validity), now.getDate())
        };
        p.receipt = storeFile(`receipt-plan-${p.id}.pdf`, pdf([`Receipt for plan purchase ${p.id}`, `Name: ${u.name || u.mobile}`,
            `Plan: ${pl.plan_name}`, `Consultations: ${pl.consultation_num}`, `Valid until: ${dmy(new Date(p.expires))}`,
            `Paid: ${pl.plan_price} BDT`, `Transaction: ${p.transcation_id || 'none'} ${p.payment_type}`]));
        state.purchases.push(p);
        notify(u.id, 'plan_bought');
        save();
        return ok('Plan purchased successfully');
    }),

    // chat history and health-care centres
    'api/user/userchathistory': auth((f, u) => {
        if (!ownBooking(u, f.room_id)) return fail('Booking not found');
        return ok('', { userchathistory: state.messages.filter(m => m.room_id === String(f.room_id)) });
    }),
    'api/user/centerslisting': () => ok('', { centerslisting: seed.centres }),

    // The doctor's side (no doctor app here): finish or reject a booking, with prescription files already uploaded to /upload.
    // token is the doctor's key from seed.json; status "3" = completed, "4" = rejected.
    'api/doctor/bookingstatuschange': f => {
        const doc = seed.doctors.find(d => d.token === f.token), b = doc && state.bookings.find(x => x.id === String(f.booking_id) && x.doctor_id === doc.id);
        if (!b) return fail('Booking not found');
        if (f.status === '3' && b.status === '2') Object.assign(b, { status: '3', file_pdf: f.file_pdf || '', file_img: f.file_img || '' });
        else if (f.status === '4' && live(b)) b.status = '4';
        else return fail('Not allowed');
        notify(b.user_id, b.status === '3' ? 'booking_completed' : 'booking_rejected', b.id);
        save();
        return ok('Booking updated');
    }
};

// The older screens' paths for the same work.
api['api/user/searchdoctor'] = api['api/patient/doctor/search'];
api['api/user/cliniclisting'] = api['api/patient/doctor/cliniclist'];

// ---- HTTP: form and multipart bodies, the upload store, files
const types = { '.jpg': 'image/jpeg', '.jpeg': 'image/jpeg', '.png': 'image/png', '.gif': 'image/gif', '.mp4': 'video/mp4', '.3gp': 'video/3gpp', '.pdf': 'application/pdf' };

function readBody(req) {
    return new Promise((resolve, reject) => {
        if (!/multipart\/form-data/.test(req.headers['content-type'] || '')) {
            const chunks = [];
            req.on('data', c => chunks.push(c)).on('error', reject)
                .on('end', () => resolve({ fields: Object.fromEntries(new URLSearchParams(Buffer.concat(chunks).toString())), files: {} }));
            return;
        }
        const fields = {}, files = {}, writes = [];
        const bb = busboy({ headers: req.headers });
        bb.on('field', (k, v) => { fields[k] = v; });
        bb.on('file', (k, stream, info) => {
            const name = crypto.randomBytes(8).toString('hex') + path.extname(info.filename || '').replace(/[^.\w]/g, '').slice(0, 8).toLowerCase();
            files[k] = `${base}/files/${name}`;
            writes.push(new Promise(done => stream.pipe(fs.createWriteStream(path.join(filesDir, name))).on('close', done)));
        });
        bb.on('close', () => Promise.all(writes).then(() => resolve({ fields, files })));
        bb.on('error', reject);
        req.pipe(bb);
    });
}

function send(res, code, body) {
    res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(body));
}

const server = http.createServer(async (req, res) => {
    const route = decodeURIComponent(new URL(req.url, base).pathname).replace(/^\/+|\/+$/g, '');
    try {
        if (req.method === 'GET' && route === 'api/common/version') return send(res, 200, ok('', { version: { patient: [seed.version] } }));
        // Test hook, not an app call: POST apiVersion / recommendUpdate / forceUpdate to change the served version.
        if (req.method === 'POST' && route === 'admin/version') return send(res, 200, ok('', { version: Object.assign(seed.version, (await readBody(req)).fields) }));
        if (req.method === 'GET' && route.startsWith('files/')) {
            const name = route.slice(6), file = path.join(filesDir, name);
            if (!/^[\w.-]+$/.test(name) || !fs.existsSync(file)) return send(res, 404, fail('Not found'));
            res.writeHead(200, { 'Content-Type': types[path.extname(name)] || 'application/octet-stream', 'Content-Length': fs.statSync(file).size });
            return fs.createReadStream(file).pipe(res);
        }
        if (req.method === 'POST' && route === 'upload') {
            const { files } = await readBody(req);
            return files.file ? send(res, 200, { url: files.file }) : send(res, 400, fail('No file'));
        }
        if (req.method !== 'POST' || !api[route]) return send(res, 404, fail('Not found'));
        const { fields, files } = await readBody(req);
        send(res, 200, api[route](fields, files));
    } catch (e) {
        console.error(route, e);
        send(res, 500, fail('Server error'));
    }
});

// ---- chat: a booking id is a room; its patient and its doctor may join; while the booking's chatMode is "on",
// every message is stored and goes to the whole room (the sender too: the app shows its own message when it comes back).
const io = new Server(server);
const payload = d => { try { return typeof d === 'string' ? JSON.parse(d) : d || {}; } catch (e) { return {}; } };
io.on('connection', socket => {
    socket.on('room_join', d => {
        const { room_id, sender_id } = payload(d), b = state.bookings.find(x => x.id === String(room_id));
        const allowed = b && [b.user_id, b.doctor_id].includes(String(sender_id));
        if (allowed) socket.join(String(room_id));
        socket.emit('room_join', { room_id, status: allowed ? 'SUCCESS' : 'FAILURE' });
    });
    socket.on('room_leave', d => socket.leave(String(payload(d).room_id)));
    socket.on('message', d => {
        const m = payload(d), room = String(m.room_id), b = state.bookings.find(x => x.id === room);
        if (!socket.rooms.has(room) || !m.message || bookingView(b).chatMode !== 'on') return;
        const msg = {
            id: nextId('message'), room_id: room, sender_id: String(m.sender_id), reciver_id: String(m.reciver_id || ''), senderType: m.senderType || '',
            userName: m.userName || '', type: ['text', 'image', 'video'].includes(m.type) ? m.type : 'text', message: String(m.message), createdOn: stamp(Date.now())
        };
        state.messages.push(msg);
        save();
        io.to(room).emit('message', msg);
    });
});

if (!dataDir) for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => { fs.rmSync(filesDir, { recursive: true, force: true }); process.exit(0); });
server.listen(port, '127.0.0.1', () => console.log(`listening ${port}`));
